/*
 * Handles clicks on Umeng notifications that carry a custom action. If the custom payload is
 * non-empty and a user is logged in, it parses the payload as JSON and opens NotifyMessageActivity
 * with the action type as an extra. In every other case the click is ignored.
 */
package com.melrivo.app;

import android.content.Context;
import android.content.Intent;

import com.melrivo.app.bean.UserManager;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.view.activity.NotifyMessageActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

class PushClickHandler extends UmengNotificationClickHandler {
	final BaseApplication application;

	PushClickHandler(BaseApplication application) {
		this.application = application;
	}

	@Override
	public void dealWithCustomAction(Context context, UMessage uMessage) {
		LogUtils.debug("dealWithCustomAction" + uMessage.custom);

		String strCustom = uMessage.custom;
		// Both conditions must hold; a logged-out user's click opens nothing.
		if (!CommonUtils.isEmpty(strCustom) && UserManager.isLogin()) {
			try {
				JSONObject jObj = new JSONObject(strCustom);
				// optString returns an empty string when the key is missing, so the activity still
				// opens. For example, {"action_type":"order"} puts "order" into the extra.
				String actionType = jObj.optString("action_type");
				Intent i = new Intent(context, NotifyMessageActivity.class);
				i.putExtra("action_type", actionType);
				// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started through the
				// application context.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				application.startActivity(i);
			} catch (JSONException e) {
				// Malformed JSON is only printed, and no activity is opened.
				e.printStackTrace();
			}

		}
	}
}
