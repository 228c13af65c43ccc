/*
 * Connects ChatActivity to its layout. The constructor looks up each view by id under a root view,
 * casts it to the field's type and assigns it to the activity. For the send button, photo, video
 * and file entries, it also attaches click listeners that forward to onViewClicked and keeps those
 * views. unbind reverses this: it clears the fields and detaches the listeners, and it may run
 * once only.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.melrivo.app.customview.im.RecordButton;
import com.melrivo.app.customview.im.StateButton;

/**
 * Holds the activity and the four clickable views until unbind.
 */
public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    private View btnSendView;
    private View rlPhotoView;
    private View rlVideoView;
    private View rlFileView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type, so a layout without these ids cannot be shown.
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
        target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
        target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
        // The send button is both a field and a click target, so it is found once, cast for the
        // field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
        target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
        btnSendView = view;
        // The debouncing listener drops a click that follows too soon after one already handled,
        // so a double tap does not send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
        target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", RecordButton.class);
        target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
        target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        // The photo, video and file entries are click targets only, with no field, so just the
        // view is kept.
        view = Utils.findRequiredView(source, R.id.rlPhoto, "method 'onViewClicked'");
        rlPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlVideo, "method 'onViewClicked'");
        rlVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlFile, "method 'onViewClicked'");
        rlFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws instead of failing on the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContent = null;
        target.mRvChat = null;
        target.mEtContent = null;
        target.mRlBottomLayout = null;
        target.mIvAdd = null;
        target.mIvEmo = null;
        target.mBtnSend = null;
        target.mIvAudio = null;
        target.mBtnAudio = null;
        target.mLlEmotion = null;
        target.mLlAdd = null;
        target.mSwipeRefresh = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        rlPhotoView.setOnClickListener(null);
        rlPhotoView = null;
        rlVideoView.setOnClickListener(null);
        rlVideoView = null;
        rlFileView.setOnClickListener(null);
        rlFileView = null;
    }
}
