/*
 * Base HTTP callback with empty default hooks, so a subclass overrides only the progress, success,
 * failure or response-header events it needs.
 */
package com.elrovio.net.http;

public abstract class HttpCallback<T> {

    public void onDownloadProgress(long offset, long total) {
        // 进度回调
    }

    public void onUploadProgress(long offset, long total) {
        // 进度回调
    }

    public void onSuccess(T data) {
        // 获取数据流成功
    }

    public void onFailure(int errorType, String errorMsg) {
        // 出错
    }

    public void onResponse(int responseCode, String headerName, String headerValue) {

    }

}
