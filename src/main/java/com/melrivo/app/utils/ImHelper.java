/*
 * Wraps Tencent IM SDK calls behind one lazily created singleton that holds no session state. Each
 * method forwards to an SDK singleton (TIMManager, TIMGroupManager, TIMFriendshipManager) or to a
 * TIMConversation the caller supplies, usually one obtained through getConversation. Results come
 * back only through the SDK callbacks the caller passes in. The send methods are the exception:
 * when the message element is rejected they return before sending, without invoking their
 * callback. parseIMMessage does not return parsed messages; it starts a sender-profile lookup per
 * message, and ProfileMessageCallBack hands each result to the chat view.
 */
package com.melrivo.app.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melrivo.app.contract.ChatContract.View2;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;

import java.util.HashMap;
import java.util.List;

public class ImHelper {
	/**
	 * Log tag used by the send methods when addElement fails.
	 */
	private String TAG = ImHelper.class.getSimpleName();
	private static ImHelper instance;

	private ImHelper() {
	}

	/**
	 * Synchronized so two threads calling it for the first time at once cannot build two
	 * instances; later calls return the same object.
	 */
	public static synchronized ImHelper getInstance() {
		if (instance == null)
			instance = new ImHelper();
		return instance;

	}

	/**
	 * Builds a group of SDK type "Private", with teamId as the constructor's name argument and
	 * unionId as the explicit group ID, so the group is addressed by unionId afterwards; the
	 * String result arrives in valueCallBack.
	 */
	public void createIMChatGroup(String teamId, String unionId, TIMValueCallBack<String> valueCallBack) {
		final TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("Private", teamId);
		param.setGroupId(unionId);
		TIMGroupManager.getInstance().createGroup(param, valueCallBack);
	}

	public void deleteGroupMember(@NonNull TIMGroupManager.DeleteMemberParam deleteParam, @NonNull TIMValueCallBack<List<TIMGroupMemberResult>> deleteCallBack) {
		TIMGroupManager.getInstance().deleteGroupMember(deleteParam, deleteCallBack);
	}

	public TIMConversation getConversation(TIMConversationType type, String groupID) {
		return TIMManager.getInstance().getConversation(type, groupID);
	}

	public void getGroupList(@NonNull TIMValueCallBack<List<TIMGroupBaseInfo>> groupValue) {
		TIMGroupManager.getInstance().getGroupList(groupValue);
	}

	public void getGroupMembers(@NonNull String groupId, @NonNull TIMValueCallBack<List<TIMGroupMemberInfo>> groupMember) {

		TIMGroupManager.getInstance().getGroupMembers(groupId, groupMember);

	}

	public String getSelf() {
		return TIMManager.getInstance().getLoginUser();
	}

	public long getUnreadMessageNum(TIMConversation mRootConversation) {

		return mRootConversation.getUnreadMessageNum();
	}

	public void inviteGroupMember(@NonNull String groupId, @NonNull List<String> members, @NonNull TIMValueCallBack<List<TIMGroupMemberResult>> inviteCallBack) {
		TIMGroupManager.getInstance().inviteGroupMember(groupId, members, inviteCallBack);
	}

	public void login(String identifier, String userSig, TIMCallBack timCallBack) {
		TIMManager.getInstance().login(identifier, userSig, timCallBack);

	}

	public void logout(@Nullable TIMCallBack callback) {
		TIMManager.getInstance().logout(callback);
	}

	/**
	 * Updates the logged-in user's own nickname and avatar in one call using the SDK's profile tag
	 * keys; both keys are always put into the map, whatever their values.
	 */
	public void modifySelfInfo(String icon, String nickName, TIMCallBack callBack) {
		HashMap<String, Object> profileMap = new HashMap<>();
		profileMap.put("Tag_Profile_IM_Nick", nickName);
		profileMap.put("Tag_Profile_IM_Image", icon);
		TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, callBack);
	}

	/**
	 * For each message this reads the sender and the self flag, converts the time, and starts an
	 * asynchronous sender-profile lookup. ProfileMessageCallBack then passes the assembled result
	 * to delegate, so the view receives messages as callbacks fire, not when this loop finishes.
	 */
	public void parseIMMessage(List<TIMMessage> timMessages, View2 delegate) {
		for (int i = 0; i < timMessages.size(); i++) {//遍历历史消息数组取出对应的历史消息
			TIMMessage message = timMessages.get(i);//获取对应下标的历史消息
			String sender = message.getSender();
			boolean isFromSelf = message.isSelf();
			// Example: SDK time 1539143830 s becomes 1539143830000 ms, the unit used by
			// System.currentTimeMillis and Date.
			long timestamp = message.timestamp() * 1000;//SDK 时间单位为秒
			message.getSenderProfile(new ProfileMessageCallBack(this, message, isFromSelf, timestamp, sender, delegate));
		}
	}

	public void sendFile(String path, String fileName, TIMConversation mConversation, TIMValueCallBack sendCallback) {
		TIMMessage TIMMessage = new TIMMessage();
		TIMFileElem elem = new TIMFileElem();
		elem.setPath(path);
		elem.setFileName(fileName);
		// A non-zero result means the file element was rejected; the method returns silently, with
		// no log and no call to sendCallback.
		if (TIMMessage.addElement(elem) != 0) {
			return;
		}
		mConversation.sendMessage(TIMMessage, sendCallback);
	}

	/**
	 * Sends a built-in emoticon identified by its index, using the same single-element message
	 * pattern as the other send methods.
	 */
	public void sendMessageFace(int index, TIMConversation mConversation, TIMValueCallBack sendCallback) {
		TIMMessage mTIMMessage = new TIMMessage();
		TIMFaceElem faceElem = new TIMFaceElem();
		faceElem.setIndex(index);
		// Non-zero means failure: the attempt is logged, nothing is sent, and sendCallback never
		// fires, so a caller waiting on it gets no signal.
		if (mTIMMessage.addElement(faceElem) != 0) {
			LogUtils.d(TAG, "addElement failed");
			return;
		}
		mConversation.sendMessage(mTIMMessage, sendCallback);
	}

	public void sendMessageImage(String path, TIMConversation mConversation, TIMValueCallBack sendCallback) {
		TIMMessage mTIMMessage = new TIMMessage();
		TIMImageElem imageElem = new TIMImageElem();
		imageElem.setPath(path);
		if (mTIMMessage.addElement(imageElem) != 0) {
			LogUtils.d(TAG, "addElement failed");
			return;
		}
		mConversation.sendMessage(mTIMMessage, sendCallback);
	}

	/**
	 * Only this send method returns its message, and it is the same object handed to sendMessage;
	 * null means the text element was rejected and nothing was sent.
	 */
	public TIMMessage sendMessageText(String text, TIMConversation mConversation, TIMValueCallBack sendCallback) {
		TIMMessage mTIMMessage = new TIMMessage();
		TIMTextElem textElem = new TIMTextElem();
		textElem.setText(text);
		if (mTIMMessage.addElement(textElem) != 0) {
			LogUtils.d(TAG, "addElement failed");
			return null;
		}
		mConversation.sendMessage(mTIMMessage, sendCallback);
		return mTIMMessage;
	}

	public void sendMessageSound(String path, int duration, TIMConversation mConversation, TIMValueCallBack sendCallback) {
		TIMMessage mTIMMessage = new TIMMessage();
		TIMSoundElem soundElem = new TIMSoundElem();
		soundElem.setPath(path);
		soundElem.setDuration(duration);
		if (mTIMMessage.addElement(soundElem) != 0) {
			LogUtils.d(TAG, "addElement failed");
			return;
		}
		mConversation.sendMessage(mTIMMessage, sendCallback);
	}

	/**
	 * Assembles the video element from a TIMVideo, which holds the duration and type string, and a
	 * TIMSnapshot, which holds the thumbnail width and height. The local video and snapshot file
	 * paths are set on the element itself. Everything is filled in before addElement, because the
	 * element is sent exactly as built.
	 */
	public void sendMessageVideo(String videoPath, String type, int duration, long width, long height, String snapshotPath, TIMConversation mConversation, TIMValueCallBack sendCallback) {
		TIMMessage mTIMMessage = new TIMMessage();
		TIMVideoElem videoElem = new TIMVideoElem();
		TIMVideo video = new TIMVideo();
		video.setDuaration(duration);
		video.setType(type);
		TIMSnapshot snap = new TIMSnapshot();
		snap.setWidth(width);
		snap.setHeight(height);
		videoElem.setSnapshot(snap);
		videoElem.setVideo(video);
		videoElem.setSnapshotPath(snapshotPath);
		videoElem.setVideoPath(videoPath);
		if (mTIMMessage.addElement(videoElem) != 0) {
			LogUtils.d(TAG, "addElement failed");
			return;
		}
		mConversation.sendMessage(mTIMMessage, sendCallback);
	}

	/**
	 * Forwards timMessage to the conversation's read-report call; the outcome arrives in callBack.
	 */
	public void setReadMessage(TIMConversation mConversation, TIMMessage timMessage, TIMCallBack callBack) {
		mConversation.setReadMessage(timMessage, callBack);
	}

	/**
	 * Each call registers one more listener with TIMManager; this class keeps no reference with
	 * which to remove it.
	 */
	public void setTIMMessageListener(TIMMessageListener listener) {
		TIMManager.getInstance().addMessageListener(listener);
	}

}
