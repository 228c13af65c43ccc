/*
 * Renders instant-message rows in a chat list, choosing one of ten layouts by message kind and
 * direction. Each bind first fills the content (avatar, an optional time header, and the text,
 * file, audio, image or video body) and then shows the sending spinner or failure mark for the
 * user's own messages. The adapter keeps its own reference to the data list so it can compare each
 * message's send time with the one above it.
 */
package com.melrivo.app.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.AudioMsgBody;
import com.melrivo.app.bean.FileMsgBody;
import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.bean.ImageMsgBody;
import com.melrivo.app.bean.MsgBody;
import com.melrivo.app.bean.TextMsgBody;
import com.melrivo.app.bean.VideoMsgBody;
import com.melrivo.app.constants.MsgSendStatus;
import com.melrivo.app.constants.MsgType;
import com.melrivo.app.customview.im.face.FaceLoader;
import com.melrivo.app.utils.CacheUtils;
import com.melrivo.app.utils.GlideUtil;
import com.melrivo.app.utils.TimeUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<IMMessage, BaseViewHolder> {

    /**
     * Same list handed to the superclass; read by position to find the previous message's send
     * time.
     */
    private final List<IMMessage> messages;
    public long createTime=System.currentTimeMillis();

    public ChatAdapter(List<IMMessage> data) {
        super(data);
        this.messages = data;
        // Each message kind has a send and a receive layout; the item type of an IMMessage selects
        // among these ten layouts.
        addItemType(IMMessage.TYPE_SEND_TEXT, R.layout.item_text_send);
        addItemType(IMMessage.TYPE_RECEIVE_TEXT, R.layout.item_text_receive);

        addItemType(IMMessage.TYPE_SEND_IMAGE, R.layout.item_image_send);
        addItemType(IMMessage.TYPE_RECEIVE_IMAGE, R.layout.item_image_receive);

        addItemType(IMMessage.TYPE_SEND_VIDEO, R.layout.item_video_send);
        addItemType(IMMessage.TYPE_RECEIVE_VIDEO, R.layout.item_video_receive);

        addItemType(IMMessage.TYPE_SEND_FILE, R.layout.item_file_send);
        addItemType(IMMessage.TYPE_RECEIVE_FILE, R.layout.item_file_receive);

        addItemType(IMMessage.TYPE_SEND_AUDIO, R.layout.item_audio_send);
        addItemType(IMMessage.TYPE_RECEIVE_AUDIO, R.layout.item_audio_receive);
    }

    private void convertMessageContent(BaseViewHolder helper, IMMessage item) {

        MsgType messageType = item.getMsgType();
        // The avatar is loaded only when a face URL exists, trimmed of surrounding whitespace,
        // with the head mipmap as default.
        if (item.getFaceUrl() != null) {
            GlideUtil.with(mContext, item.getFaceUrl().trim(), R.mipmap.head, helper.getView(R.id.chat_item_header));
        }

        // A time header appears above the first row and above any message sent at least five
        // minutes after the previous one; otherwise it is hidden.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition > 0) {
            IMMessage mine = messages.get(layoutPosition - 1);
            if (null != mine) {
                // 5 × 60000 is 300000 ms: a previous message at 1000000 ms and this one at 1299000
                // ms differ by 299000, so the header is gone; at 1300000 ms it shows. Here setGone
                // with true makes the view visible.
                if (item.getSentTime() - mine.getSentTime() >= 5L * 60000L) {
                    helper.setGone(R.id.item_tv_time, true)
                            .setText(R.id.item_tv_time, "" + TimeUtils.getTimeFormatText(new Date(item.getSentTime()), mContext));
                }else {
                    helper.setGone(R.id.item_tv_time, false);
                }
            }
        } else {
            helper.setVisible(R.id.item_tv_time, true)
                    .setText(R.id.item_tv_time, "" + TimeUtils.getTimeFormatText(new Date(item.getSentTime()), mContext));
        }

        // Each branch casts the body to the class matching its message type, so a body of another
        // class throws ClassCastException.
        switch (messageType) {
            case TEXT: {
                TextMsgBody body = (TextMsgBody) item.getBody();
                TextView textView = helper.getView(R.id.chat_item_content_text);
                FaceLoader.handlerEmojiText(textView, body.getMessage());
            }
            break;
            case FILE: {
                // File rows register both the content area and the file block as child-click
                // targets; the size text is formatted by CacheUtils.
                helper.addOnClickListener(R.id.chat_item_layout_content);
                helper.addOnClickListener(R.id.ll_item_im_file);
                FileMsgBody body = (FileMsgBody) item.getBody();
                helper.setText(R.id.msg_tv_file_name, body.getDisplayName());
                helper.setText(R.id.msg_tv_file_size, CacheUtils.getFormatSize(body.getSize()));
            }
            break;
            case AUDIO: {
                helper.addOnClickListener(R.id.chat_item_layout_content);
                AudioMsgBody body = (AudioMsgBody) item.getBody();
                // The duration is followed by a double quote mark, so 7 shows as 7".
                helper.setText(R.id.tvDuration, body.getDuration() + "\"");
            }
            break;
            case IMAGE: {
                helper.addOnClickListener(R.id.chat_item_layout_content);
                ImageMsgBody body = (ImageMsgBody) item.getBody();
                // The local thumbnail is preferred when its path is set and the file exists; an
                // empty path or a missing file falls back to the remote thumbnail URL.
                if (TextUtils.isEmpty(body.getThumbPath())) {
                    GlideUtil.loadImage(mContext, body.getThumbUrl(), (ImageView) helper.getView(R.id.bivPic));
                } else {
                    File file = new File(body.getThumbPath());
                    if (file.exists()) {
                        GlideUtil.loadImage(mContext, body.getThumbPath(), (ImageView) helper.getView(R.id.bivPic));
                    } else {
                        GlideUtil.loadImage(mContext, body.getThumbUrl(), (ImageView) helper.getView(R.id.bivPic));
                    }
                }
            }
            break;
            case VIDEO: {
                // Video previews follow the same local-snapshot-first rule as image thumbnails.
                helper.addOnClickListener(R.id.chat_item_layout_content);
                VideoMsgBody body = (VideoMsgBody) item.getBody();
                if (TextUtils.isEmpty(body.getSnapShotPath())) {
                    GlideUtil.loadImage(mContext, body.getSnapShotUrl(), (ImageView) helper.getView(R.id.bivPic));
                } else {
                    File file = new File(body.getSnapShotPath());
                    if (file.exists()) {
                        GlideUtil.loadImage(mContext, body.getSnapShotPath(), (ImageView) helper.getView(R.id.bivPic));
                    } else {
                        GlideUtil.loadImage(mContext, body.getSnapShotUrl(), (ImageView) helper.getView(R.id.bivPic));
                    }
                }
            }
            break;
        }
    }

    private void updateSendStatus(BaseViewHolder helper, IMMessage item) {
        MsgBody body = item.getBody();
        // Status marks are updated only for these five body types and only for the user's own
        // messages; received rows never touch the progress or failure views.
        if (body instanceof TextMsgBody || body instanceof AudioMsgBody || body instanceof VideoMsgBody ||
                body instanceof FileMsgBody || body instanceof ImageMsgBody) {
            MsgSendStatus status = item.getSentStatus();
            if (item.isSelf()) {
                // SENDING shows only the spinner, FAILED only the failure mark, SENT neither; any
                // other status leaves both views as the recycled row had them.
                if (status == MsgSendStatus.SENDING) {
                    helper.setVisible(R.id.chat_item_progress, true)
                            .setVisible(R.id.chat_item_fail, false);
                } else if (status == MsgSendStatus.FAILED) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true);
                } else if (status == MsgSendStatus.SENT) {
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item) {
        convertMessageContent(helper, item);
        updateSendStatus(helper, item);
    }
}
