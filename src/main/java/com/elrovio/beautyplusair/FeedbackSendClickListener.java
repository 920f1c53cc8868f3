/*
 * Checks and posts the user's feedback when the send view is clicked. Both inputs are read into
 * the activity's contentText and contactText, then network, contact and content are checked in
 * that order, and each failure shows a toast and returns before isSending is set. When all pass,
 * it shows a progress dialog, tags the contact for Mixpanel, posts the form and arms sendTask as a
 * 7000 ms timeout that FeedbackHandler removes when the reply arrives.
 */
package com.elrovio.beautyplusair;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FeedbackSendClickListener implements View.OnClickListener {

	final FeedBackActivity activity;

	FeedbackSendClickListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clicks during a send are ignored; isSending is cleared by FeedbackHandler or by
		// sendTask.
		if (activity.isSending) {
			return;
		}
		activity.contentText = activity.contentInput.getText().toString();
		activity.contactText = activity.contactInput.getText().toString();
		// 检查网络
		if (com.elrovio.net.NetworkUtil.getNetworkState(activity) != com.elrovio.net.NetworkUtil.STATE_CONNECTED) {
			// Reached for any network state other than connected.
			Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
			return;
		}
		// 检查联系方式是否输入
		String contact = activity.contactText;
		// Trimming makes a contact of only spaces, such as "  ", count as empty.
		if (TextUtils.isEmpty(contact.trim())) {
			Toast.makeText(activity, activity.getString(R.string.feedback_contact_empty), Toast.LENGTH_SHORT).show();
			return;
		}
		// 检查反馈内容
		String feedback = activity.contentText;
		if (TextUtils.isEmpty(feedback.trim())) {
			Toast.makeText(activity, activity.getString(R.string.feedback_content_empty), Toast.LENGTH_SHORT).show();
			return;
		}
		// Set before the dialog and the request, so a second tap during the send returns at the
		// first check.
		activity.isSending = true;
		// 确保清除
		activity.handler.removeCallbacks(activity.sendTask);
		// 显示进度条
		if (activity.progressDialog == null) {
			// The dialog is built once and reused; later sends only restart its animation and show
			// it again.
			activity.progressDialog = new com.elrovio.widget.DismissGuardDialog(activity, R.style.progressdialog);
			activity.progressDialog.setContentView(R.layout.progress_dialog_view);
			activity.progressDialog.setCanceledOnTouchOutside(false);
			TextView progressFg = activity.progressDialog.findViewById(R.id.tv_progress);
			progressFg.setText(activity.getString(R.string.feedback_send_sending));
		}
		com.elrovio.utils.ViewAnimator.startProgressAnimation(activity.progressDialog.findViewById(R.id.iv_progeress));
		activity.progressDialog.show();
		// 判断输入的邮箱还是电话
		Pattern patternPhone = Pattern.compile("[0-9]*");//电话匹配
		Pattern patternEmail = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");//邮箱匹配
		//匹配
		Matcher matcherPhone = patternPhone.matcher(contact);
		Matcher matcherEmail = patternEmail.matcher(contact);
		// 发送到mixpanel
		if (matcherPhone.matches()) {
			com.elrovio.analytics.MixpanelTracker.getInstance(activity)
					.trackUserProperty(activity, activity.getString(R.string.mixpanel_log_event_whatsapp), contact);
		} else if (matcherEmail.matches()) {
			com.elrovio.analytics.MixpanelTracker.getInstance(activity)
					.trackUserProperty(activity, activity.getString(R.string.mixpanel_log_event_email), contact);
		}

		//获取当前版本号
		String version = com.elrovio.utils.AppVersionUtils.getVersionName(activity.getApplicationContext());
		Map<String, String> params = new HashMap<String, String>();
		params.put("soft", "beautyplusair_android");
		TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// 添加sim与运营商信息至version字段
		String sim = telephonyManager.getSimOperator();
		String operatorName = telephonyManager.getNetworkOperatorName();
		// Operator name and then SIM operator are appended only when non-empty, so version 1.2
		// with operator X and SIM 51010 becomes 1.2-X-51010.
		if (!TextUtils.isEmpty(operatorName)) {
			version += "-" + operatorName;
		}
		if (!TextUtils.isEmpty(sim)) {
			version += "-" + sim;
		}
		params.put("version", version);
		params.put("hardware", Build.MANUFACTURER + "_" + Build.MODEL);
		params.put("content", activity.contentText);
		params.put("os", Build.VERSION.RELEASE);
		params.put("contact", contact);
		com.elrovio.net.HttpClientManager.getInstance().postWithUpload(activity.FEEDBACK_URL, params, null, new FeedbackResponseCallback(this));
		// sendTask runs after 7000 ms unless FeedbackHandler removes it first when a reply comes.
		activity.handler.postDelayed(activity.sendTask, 7000);
	}
}
