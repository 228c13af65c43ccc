/*
 * Adds nothing, so all behaviour comes from WXCallbackActivity.
 */
package com.melrivo.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
