/*
 * Singleton facade over an HttpClient delegate. Every interface method forwards to the delegate,
 * and the helper methods (get, post, both postWithUpload forms, two-argument downloadFile) reduce
 * to postForm, postMultipart, postMultipartAsync or downloadFileSync. The delegate is the
 * ApacheHttpClient instance, set the first time a manager is built, so the Context passed on that
 * first getInstance call is the one it receives.
 */
package com.elrovio.net;

import android.content.Context;

import com.elrovio.net.http.HttpCallback;
import com.elrovio.net.http.HttpClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HttpClientManager implements HttpClient {

	/**
	 * Static and shared by all callers; assigned only while still null, in the private
	 * constructor.
	 */
	static HttpClient delegate;
	static volatile HttpClientManager instance = null;

	private HttpClientManager() {
	}

	public static HttpClientManager getInstance() {
		// Passes a null Context, so if this is the first call the delegate is built without one.
		return getInstance(null);
	}

	public static HttpClientManager getInstance(Context context) {
		if (instance == null) {
			instance = new HttpClientManager(context);
		}
		return instance;
	}

	private HttpClientManager(Context context) {
		if (delegate == null)
			delegate = ApacheHttpClient.getInstance(context);
	}

	public String get(String url) {
		// get is postForm with null fields and null files, so it sends whatever request the
		// delegate makes for an empty form.
		return postForm(url, null, null);
	}

	/**
	 * 下载指定的URL到目标路径
	 */
	public String downloadFile(String url, String target) {
		// Null offsets are passed on to the delegate's downloadFileSync.
		return downloadFileSync(url, target, null, null);
	}

	/**
	 * 下载目标文件的一段，四个参数
	 */
	@Override
	public String downloadFileSync(String url, String output, Long start, Long end) {
		return delegate.downloadFileSync(url, output, start, end);
	}

	public String post(String url, HashMap<String, Object> params) {
		return postForm(url, params, null);
	}

	public String postWithUpload(String url, HashMap<String, Object> params, String fileName, String filePath) {
		HashMap<String, File> files = new HashMap<String, File>();
		File file = new File(filePath);
		// The file is always keyed as "upload" in the files map.
		files.put("upload", file);

		return postMultipart(url, params, files);
	}

	/**
	 * Asynchronous form of the above: the callback gets status and body. With a null filePath
	 * only the fields are posted.
	 */
	public void postWithUpload(String url, Map<String, String> params, String filePath, HttpCallback<String> callback) {
		HashMap<String, File> files = null;
		if (filePath != null) {
			files = new HashMap<String, File>();
			files.put("upload", new File(filePath));
		}
		// Copying into a new HashMap turns the caller's Map<String, String> into the
		// HashMap<String, Object> the delegate takes; params must be non-null, because the HashMap
		// copy constructor throws on null.
		postMultipartAsync(url, new HashMap<String, Object>(params), files, callback);
	}

	@Override
	public String postForm(String url, final HashMap<String, Object> params, final HashMap<String, File> files) {
		return delegate.postForm(url, params, files);
	}

	@Override
	public void downloadFile(String url, String target, long start, long end, HttpCallback<String> callback) {
		delegate.downloadFile(url, target, start, end, callback);
	}

	@Override
	public void downloadFileAsync(String requestURL, String fileName, Long startOffset, Long endOffset, HttpCallback<String> callback) {
		delegate.downloadFileAsync(requestURL, fileName, startOffset, endOffset, callback);
	}

	@Override
	public void postFormAsync(String url, HashMap<String, Object> params, HashMap<String, File> files, HttpCallback<String> callback) {
		delegate.postFormAsync(url, params, files, callback);
	}

	@Override
	public boolean cancelRequest(Object tag) {
		return delegate.cancelRequest(tag);
	}

	@Override
	public void postMultipartAsync(String url, HashMap<String, Object> params, HashMap<String, File> files, HttpCallback<String> callback) {
		delegate.postMultipartAsync(url, params, files, callback);
	}

	@Override
	public String postMultipart(String url, HashMap<String, Object> params, HashMap<String, File> files) {
		return delegate.postMultipart(url, params, files);
	}

}
