/*
 * Maps the HTTP reply, delivered to onFailure, to handler code 2 when the status is 200 and the
 * body contains "result":true, otherwise to code 1.
 */
package com.elrovio.beautyplusair;

class FeedbackResponseCallback extends com.elrovio.net.http.HttpCallback<String> {

	final FeedbackSendClickListener outer;

	FeedbackResponseCallback(FeedbackSendClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onFailure(int statusCode, String content) {
		if (statusCode == 200 && content != null && content.contains("\"result\":true")) {
			// 发送成功
			outer.activity.handler.sendEmptyMessage(2);
		} else {
			// 发送失败
			outer.activity.handler.sendEmptyMessage(1);
		}
	}
}
