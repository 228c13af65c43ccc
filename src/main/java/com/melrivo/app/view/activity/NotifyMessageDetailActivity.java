/*
 * Shows one notification's title, type, content and send time, and handles marking it read.
 * initViews registers the error-state containers and requests the detail from
 * NotifyDetailPresenter. For any type other than 2 it also reports the message read at once; type
 * 2 messages wait for the read button instead. The presenter calls back into showView,
 * showErrorViewPage, hideBtn, closeActivity and the toast methods. EventReadMessage carries the
 * list position and type taken from the intent.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.EventReadMessage;
import com.melrivo.app.bean.NotifyMessageDetailBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.NotifyDetailContract;
import com.melrivo.app.presenter.NotifyDetailPresenter;
import com.melrivo.app.utils.CommonUtils;

public class NotifyMessageDetailActivity extends BaseMvpActivity<NotifyDetailContract.View2, NotifyDetailPresenter> implements NotifyDetailContract.View2, View.OnClickListener {

    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_notify_detail_type)
    TextView tvNotifyDetailType;
    @BindView(R.id.ll_notify_title)
    LinearLayout llNotifyTitle;
    @BindView(R.id.tv_notify_detail_content)
    TextView tvNotifyDetailContent;
    @BindView(R.id.tv_notify_message_time)
    TextView tvNotifyMessageTime;
    @BindView(R.id.btn_read)
    Button btnRead;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    private String notifyId;
    private int notifyType;
    private int notifyPosition;

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getString(R.string.notify_detail));
        addErrorViews(framelayout, rlContent);
        notifyId = getIntent().getStringExtra("notify_id");
        // Missing extras default to type 0 and position 0, and type 0 counts as "not 2", so such a
        // message is marked read immediately.
        notifyType = getIntent().getIntExtra("notify_type", 0);
        notifyPosition = getIntent().getIntExtra("notify_position", 0);
        btnRead.setOnClickListener(this);
        presenter.getDataDetail(notifyId, UserManager.getUserId());
        if (notifyType != 2) {
            // Status 1 is sent with false here and with true from the read button, so the
            // presenter can tell an automatic mark from a tap.
            presenter.updataMessageStatus(notifyId,1,false,new EventReadMessage(notifyPosition,notifyType));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_message_detail;
    }

    @Override
    public NotifyDetailPresenter initPresenter() {
        return new NotifyDetailPresenter();
    }

    @Override
    public Context getMContext() {
        return NotifyMessageDetailActivity.this;
    }

    @Override
    public void showToast(String msg) {
        // Any string toast, whether error or success, also hides the read button.
        btnRead.setVisibility(View.GONE);
        baseShowToast(msg);
    }

    @Override
    public void showToast(int resId) {
        baseShowToast(getString(resId));
    }

    @Override
    public void showErrorViewPage(int errorCode) {
        // Passes this as the listener, so the error page's btn_err_reload button reaches onClick.
        switchErrorState(errorCode, this);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void showLoading(int resId) {
        baseShowLoading(getString(resId));
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showView(BaseGenericResult<NotifyMessageDetailBean> result) {
        NotifyMessageDetailBean.DataDetailRespons bean;
        // Only the first record of the nested list is shown; a missing wrapper or an empty list
        // returns and leaves the views as laid out.
        if (result.getData() != null && result.getData().getData() != null && result.getData().getData().size() > 0) {
            bean = result.getData().getData().get(0);
        } else {
            return;
        }
        tvNotifyTitle.setText(CommonUtils.getString(bean.getTitle()));
        tvNotifyDetailContent.setText(CommonUtils.getString(bean.getContent()));
        tvNotifyMessageTime.setText(CommonUtils.getString(bean.getSend_time()));
        String type = "";
        // Types 1, 2 and 3 map to the system, project and other labels; any other type shows an
        // empty label.
        switch (bean.getType()) {
            case 1:
                type = getString(R.string.system_message);
                break;
            case 2:
                type = getString(R.string.project_message);
                break;
            case 3:
                type = getString(R.string.other_message);
                break;
        }
        tvNotifyDetailType.setText(type);
        // The read button appears only for an unread (state 0) type 2 message and is never hidden
        // here, so it stays until hideBtn or a string toast hides it.
        if (bean.getType() == 2 && bean.getState() == 0) {
            btnRead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void hideBtn() {
        btnRead.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_read:
                presenter.updataMessageStatus(notifyId,1,true,new EventReadMessage(notifyPosition,notifyType));
                break;
            // Reload hides the error page and repeats only the detail request, not the automatic
            // read update.
            case R.id.btn_err_reload:
                hideErrorViews();
                presenter.getDataDetail(notifyId, UserManager.getUserId());
                break;
        }
    }
}
