/*
 * Receives payment results from the WeChat SDK. onCreate and onNewIntent both pass the intent to
 * the IWXAPI, which calls onResp. A pay response with ERR_OK posts a ResultData on EventBus,
 * tagged with TAG and carrying the error code as text; any other pay result shows a failure toast.
 * Both pay branches close the activity, while responses of other types leave it open.
 */
package com.melrivo.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melrivo.app.utils.ResultData;
import com.melrivo.app.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Created in onCreate; onNewIntent relies on it being set already.
     */
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(),this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery before the SDK parses it.
        setIntent(intent);
        wxApi.handleIntent(intent,this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ResultData data = new ResultData();
                data.setMessage(TAG);
                // The numeric code is stored as a string in the action type for subscribers to
                // read.
                data.setActionType(baseResp.errCode+"");
                EventBus.getDefault().post(data);
                finish();
            } else {
                ToastUtils.showCustomToast(this,"支付失败");
                finish();
            }
        }
    }
}
