/*
 * Runs one group chat screen, which shows the message history, sends text, images, videos and
 * files, and plays audio messages. initViews reads the group ids from the intent, builds the list
 * and input bindings, then calls onRefresh to request the first page of history and marks the
 * group read. The presenter reports back through updateListMsg, updateRefreshMessage,
 * updateMsgStatus and setRefreshNo. Incoming messages arrive on the main thread through EventBus
 * and are filtered by imGroupId. Taps on message parts are dispatched by message type, and
 * refreshPage is the paging state that onRefresh and updateRefreshMessage share.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.AudioMsgBody;
import com.melrivo.app.bean.FileMsgBody;
import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.bean.ImageMsgBody;
import com.melrivo.app.bean.VideoMsgBody;
import com.melrivo.app.constants.MsgSendStatus;
import com.melrivo.app.constants.MsgType;
import com.melrivo.app.contract.ChatContract;
import com.melrivo.app.customview.im.AudioPlayerHelper;
import com.melrivo.app.customview.im.RecordButton;
import com.melrivo.app.customview.im.StateButton;
import com.melrivo.app.presenter.ChatPresenter;
import com.melrivo.app.utils.ChatInputHelper;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.utils.MediaPickerUtils;
import com.melrivo.app.view.adapter.ChatAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 聊天界面
 */
public class ChatActivity extends BaseMvpActivity<ChatContract.View2, ChatPresenter> implements ChatContract.View2,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * 相册请求码
     */
    public static final int IMAGE_REQUEST_CODE = 0;
    /**
     * 视频请求码
     */
    public static final int VIDEO_REQUEST_CODE = 1111;

    /**
     * 文件请求码
     */
    public static final int FILE_REQUEST_CODE = 2222;

    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.ivAudio)
    ImageView mIvAudio;
    @BindView(R.id.btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * The history page requests and the group settings screen use groupId. The imGroupId value
     * filters incoming messages, marks the group read and is returned by getIMGroupId. All of
     * these come from intent extras in initViews and are null when an extra is missing.
     */
    private String groupId;
    private String imGroupId;
    private String projectId;
    private String moduleId;

    ChatAdapter adapter;

    /**
     * This is the audio icon of the message whose animation is running, or null when nothing
     * plays. playingAudioSelf records which side it was on, so the matching idle frame can be
     * restored.
     */
    ImageView playingAudioView;
    private boolean playingAudioSelf;
    /**
     * Counts the history pages that came back non-empty. While it is 0, onRefresh empties the list
     * before asking for page 0.
     */
    private int refreshPage = 0;

    /**
     * 录音权限请求码
     */
    public static int permissionRequestCode = 1002;

    /**
     * 录音所需权限
     */
    public static String[] audioPermissions = {"android.permission.RECORD_AUDIO"};

    /**
     * Passes the bound input views to ChatInputHelper and attaches the list and record listeners,
     * so it must run after the view fields are bound.
     */
    private void initInputBinding() {
        ChatInputHelper inputHelper = ChatInputHelper.with(this);
        inputHelper.bindContentLayout(mLlContent)
                .bindttToSendButton(mBtnSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindAddLayout(mLlAdd)
                .bindToAddButton(mIvAdd)
                .bindToEmojiButton(mIvEmo)
                .bindAudioBtn(mBtnAudio)
                .bindAudioIv(mIvAudio);
        mRvChat.addOnLayoutChangeListener(new ChatLayoutChangeListener(this));
        mRvChat.setOnTouchListener(new ChatTouchListener(this, inputHelper));

        //设置语音录制完成监听
        mBtnAudio.setOnFinishedRecordListener(new AudioRecordListener(this));
    }

    /**
     * The adapter starts empty and must exist before onRefresh runs, because onRefresh reads
     * adapter.getData().
     */
    protected void initChatList() {
        adapter = new ChatAdapter(new ArrayList<IMMessage>());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(mLayoutManager);
        mRvChat.setAdapter(adapter);
        mSwipeRefresh.setOnRefreshListener(this);

        initInputBinding();
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEventMainThread only receives
        // messages while the screen exists.
        EventBus.getDefault().register(this);

        //获取群组ID、IM 群组 ID、项目ID 和模块ID
        groupId = getIntent().getStringExtra("group_id");
        imGroupId = getIntent().getStringExtra("im_group_id");
        projectId = getIntent().getStringExtra("project_id");
        moduleId = getIntent().getStringExtra("module_id");
        String imgroupName = getIntent().getStringExtra("im_group_name");
        LogUtils.d("群组Id" + groupId + "IM群组ID" + imGroupId);

        setLeftBackView();
        setRightImage(R.mipmap.icon_more, this);
        setCenterTitleName(imgroupName);
        // initChatList must come before onRefresh, which uses the adapter it creates.
        initChatList();
        onRefresh();
        //读取消息
        presenter.setMessageRead(imGroupId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public ChatPresenter initPresenter() {
        return new ChatPresenter();
    }

    /**
     * Collects every image message in list order and prefers the original URL, falling back to the
     * local original path when the URL is empty. It also finds the tapped image's index among the
     * images only. For example, with [text, image A, audio, image B] and B tapped, the list is [A,
     * B] and the index is 1. A match on either the local path or the URL counts, the last match
     * wins, and with no match the index stays 0.
     */
    private void openImagePreview(IMMessage folderMessage, BaseQuickAdapter adapter) {
        ImageMsgBody messageBody = (ImageMsgBody) folderMessage.getBody();
        int imgCurrentPosition = -1;
        int targetImgPosition = 0;
        ArrayList<String> imgPathList = new ArrayList<>();
        //遍历data
        for (int i = 0; i < adapter.getData().size(); i++) {
            IMMessage tampMessage = (IMMessage) adapter.getData().get(i);
            if (tampMessage.getMsgType() == MsgType.IMAGE) {
                imgCurrentPosition++;
                ImageMsgBody body = (ImageMsgBody) tampMessage.getBody();
                //获取原图的图片
                if (TextUtils.isEmpty(body.getOriginalUrl())) {
                    imgPathList.add(body.getOriginalPath());
                } else {
                    imgPathList.add(body.getOriginalUrl());
                }
                //参数不是null 且地址相等
                if ((body.getOriginalPath() != null && messageBody.getOriginalPath() != null && body.getOriginalPath().equals(messageBody.getOriginalPath())) ||
                        (body.getOriginalUrl() != null && messageBody.getOriginalUrl() != null && body.getOriginalUrl().equals(messageBody.getOriginalUrl()))) {
                    targetImgPosition = imgCurrentPosition;
                }
            }
        }
        Intent intent = new Intent(this, ImgPreviewActivity.class);
        intent.putStringArrayListExtra("imgUrlList", imgPathList);
        intent.putExtra("index", targetImgPosition);
        startActivity(intent);
    }

    /**
     * Without a TIM file element, the PDF screen opens directly on the stored file path. Otherwise
     * the download URL is requested asynchronously and PdfOpenCallback receives it together with
     * the display name.
     */
    private void openFile(IMMessage message) {
        FileMsgBody msgBody = (FileMsgBody) message.getBody();
        String fileName = msgBody.getDisplayName();
        if (msgBody.getTimFileElem() == null) {
            Intent intent = new Intent(this, PDFActivity.class);
            intent.putExtra("pdf_url", msgBody.getFilePath());
            intent.putExtra("pdf_name", fileName);
            startActivity(intent);
        } else {
            TIMFileElem timFileElem = msgBody.getTimFileElem();
            timFileElem.getUrl(new PdfOpenCallback(this,fileName));
        }
    }

    private void openVideoPlayer(IMMessage message) {
        VideoMsgBody body = (VideoMsgBody) message.getBody();
        String localPath = body.getSnapShotPath();
        String urlPath = body.getSnapShotUrl();
        String videoUrl = body.getVideoUrl();
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        // Uses the local snapshot path when one exists, and the snapshot URL otherwise.
        intent.putExtra("snapShortPath", localPath != null ? localPath : urlPath);
        intent.putExtra("videoUrl", videoUrl);
        startActivity(intent);
    }

    /**
     * Works as a toggle over all audio messages. If any audio is playing, the tap only stops it
     * and restores its idle frame, even when a different message was tapped. A further tap is then
     * needed to start the new one. Otherwise the tapped message's icon animates and its local file
     * is played.
     */
    private void playAudioMessage(View view, IMMessage message) {
        boolean isSender = message.isSelf();
        if (playingAudioView != null) {
            if (playingAudioSelf)
                playingAudioView.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
            else
                playingAudioView.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
            playingAudioView = null;
            AudioPlayerHelper.reset();
        } else {
            playingAudioView = (ImageView) view.findViewById(R.id.ivAudio);
            playingAudioSelf = isSender;
            AudioPlayerHelper.reset();
            //正在播放动画
            if (isSender)
                playingAudioView.setBackgroundResource(R.drawable.audio_animation_right_list);
            else
                playingAudioView.setBackgroundResource(R.drawable.audio_animation_left_list);
            AnimationDrawable animationDrawable = (AnimationDrawable) playingAudioView.getBackground();
            animationDrawable.start();
            AudioCompletionListener listener = new AudioCompletionListener(this, isSender);
            AudioMsgBody audioMsgBody = (AudioMsgBody) message.getBody();
            AudioPlayerHelper.playSound(this, audioMsgBody.getLocalPath(), listener);
        }
    }

    @Override
    public String getIMGroupId() {
        return imGroupId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. Each picked image or video is sent as its own message.
        if (resultCode == RESULT_OK) {
            // 图片选择结果
            List<LocalMedia> result;
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    result = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : result) {
                        LogUtils.d("获取图片路径成功:" + localMedia.getPath());
                        presenter.sendImageMessage(localMedia);
                    }
                    break;
                case VIDEO_REQUEST_CODE:
                    // 视频选择结果
                    result = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : result) {
                        LogUtils.d("获取视频路径成功:" + localMedia.getPath());
                        presenter.sendVedioMessage(localMedia);
                    }
                    break;
                case FILE_REQUEST_CODE:
                    //文件选择结果
                    String filePath = data.getStringExtra("result_file_path");
                    LogUtils.d("获取到的文件路径:" + filePath);
                    presenter.sendFileMessage(filePath);
                    break;
            }
        }
    }

    /**
     * Registered through setRightImage in initViews, this opens the group settings screen for the
     * right title button and passes on all four ids.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_right_back) {
            Intent intent = new Intent(this, GroupSetActivity.class);
            intent.putExtra("group_id", groupId);
            intent.putExtra("module_id", moduleId);
            intent.putExtra("project_id", projectId);
            intent.putExtra("im_group_id", imGroupId);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
        // Releases the shared audio player so that playback does not outlive the screen.
        AudioPlayerHelper.release();
    }

    @OnClick({R.id.btn_send, R.id.rlPhoto, R.id.rlVideo, R.id.rlFile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The text goes to the presenter as typed, and then the editor is cleared.
            case R.id.btn_send:
                //发送文本消息
                presenter.sendTextMsg(mEtContent.getText().toString());
                //清空编辑框
                mEtContent.setText("");
                break;
            case R.id.rlPhoto:
                MediaPickerUtils.openGalleryPic(this, IMAGE_REQUEST_CODE);
                break;
            case R.id.rlVideo:
                MediaPickerUtils.openGalleryVideo(this, VIDEO_REQUEST_CODE);
                break;
            case R.id.rlFile:
                MediaPickerUtils.openFile(this, FILE_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        IMMessage folderMessage = (IMMessage) adapter.getData().get(position);
        MsgType type = folderMessage.getMsgType();
        // Message types other than these four are ignored on tap.
        switch (type) {
            case IMAGE:
                openImagePreview(folderMessage, adapter);
                break;
            case VIDEO:
                openVideoPlayer(folderMessage);
                LogUtils.d("video");
                break;
            case FILE:
                openFile(folderMessage);
                LogUtils.d("file");
                break;
            case AUDIO:
                playAudioMessage(view, folderMessage);
                break;
        }
    }

    /**
     * 接收到新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(List<TIMMessage> messages) {
        // Incoming messages of this group are parsed first. The group is then marked read, so
        // messages that arrive while the chat is open do not stay unread.
        if (presenter != null) {
            List<TIMMessage> groupMessages = new ArrayList<>();
            for (TIMMessage message : messages) {
                // Messages without a conversation are skipped. When imGroupId is null, no message
                // matches, yet parseIMMessage is still called with the empty list.
                if (message.getConversation() != null && message.getConversation().getPeer().equals(imGroupId)) {
                    groupMessages.add(message);
                }
            }
            //每条消息回来之后进行解析
            presenter.parseIMMessage(groupMessages);
            //修改为已读
            if (imGroupId != null) {
                presenter.setMessageRead(imGroupId);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only for the audio request, and only if the user chose never to be asked again, the app
        // settings dialog is shown, because a new request could not appear.
        if (requestCode == permissionRequestCode && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //权限被永久拒绝的不需要再申请
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Some permissions have been granted
    }

    @Override
    public void onRefresh() {
        // The first page starts from an empty list. Later pulls keep what is shown, and the
        // presenter's page is added at the top, 10 messages per request.
        if (refreshPage == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        presenter.getRefreshList(groupId, refreshPage, 10);
    }

    /**
     * 向用户申請权限
     */
    @Override
    public void requestPermissions() {
        // Asks only when recording is not yet allowed. The answer returns through
        // onRequestPermissionsResult to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(this, audioPermissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.please_authorization_audio_recode_message), permissionRequestCode, audioPermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 设置消息的发送状态并刷新对应条目
     */
    @Override
    public void updateMsgStatus(IMMessage msg, MsgSendStatus status) {
        msg.setSentStatus(status);
        // Finds the row by uuid, and the last match wins. When no uuid matches, position stays 0,
        // so row 0 is redrawn instead.
        int position = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            IMMessage temp = adapter.getData().get(i);
            if (msg.getUuid().equals(temp.getUuid())) {
                position = i;
            }
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void updateListMsg(List<IMMessage> messages) {
        // New messages are appended at the end, and the list jumps to the last row.
        adapter.addData(messages);
        mRvChat.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Older messages are inserted at the top. The spinner stops and the page count grows only when
     * the page is non-empty. The scroll check reads the counter after any increment: a first page
     * of 10 makes it 1 and scrolls to the bottom after 300 ms. An empty later pull while the
     * counter is still 1 scrolls again.
     */
    @Override
    public void updateRefreshMessage(List<IMMessage> messages) {
        //刷新后获得一部分消息的时候
        if (messages != null && messages.size() > 0) {
            adapter.addData(0, messages);
            ChatActivity.this.refreshPage++;
            setRefreshNo();
        }
        if (refreshPage == 1) {
            mRvChat.postDelayed(new ChatScrollToBottomRunnable(this), 300);
        }
    }

    /**
     * 设置刷新false
     */
    @Override
    public void setRefreshNo() {
        // mSwipeRefresh is null after unbind, and the presenter may still call back, hence the
        // check.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 指定返回效果
     */
    @Override
    public void finish() {
        super.finish();
        Intent intent = new Intent(this, IMConversationActivity.class);
        intent.putExtra("module_id", moduleId);
        intent.putExtra("project_id", projectId);
        startActivity(intent);
    }
}
