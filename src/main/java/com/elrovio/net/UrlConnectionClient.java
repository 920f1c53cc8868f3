/*
 * HttpClient built on HttpURLConnection. downloadSync copies a response body into a file, and
 * doMultipartRequest writes file parts, then field parts, then a closing boundary as one multipart
 * body and reads the reply. The synchronous interface methods call these directly, while the async
 * ones queue UrlDownloadTask or UrlMapRequestTask on EXECUTOR, which call the same methods with a
 * callback. When a callback is given, the outcome reaches it only through onFailure, called from a
 * finally block with the status code and result text.
 */
package com.elrovio.net;

import android.content.Context;

import com.elrovio.net.http.HttpCallback;
import com.elrovio.net.http.HttpClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class UrlConnectionClient implements HttpClient {

	String	dashes		= "--";
	/**
	 * openConnection puts this same value in the Content-Type header, and the body writers put it
	 * between parts, so the header and the body always agree; it must not occur inside any part's
	 * content.
	 */
	String	boundary	= "****************fD4fH3gL0hK7aI6";
	/**
	 * Multipart lines end with CRLF whatever the platform's line separator is.
	 */
	String	newline		= "\r\n";

	/**
	 * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
	 */
	static volatile UrlConnectionClient	instance	= null;

	private UrlConnectionClient() {
		this(null);
	}

	private UrlConnectionClient(Context context) {
	}

	public static UrlConnectionClient getInstance() {
		return getInstance(null);
	}

	public static UrlConnectionClient getInstance(Context context) {
		// The outer check skips the lock once the instance exists; the inner check stops two
		// threads that both saw null from each creating one.
		if (instance == null) {
			synchronized (UrlConnectionClient.class) {
				if (instance == null) {
					instance = new UrlConnectionClient(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * 同步下载文件
	 */
	final String downloadSync(String requestURL, String fileName, Long startOffset, Long endOffset, Integer flag, HttpCallback<String> callback) {
		// Returns "success" only when the body is fully copied to fileName; any exception,
		// including a length mismatch, returns "error".
		HttpURLConnection conn = null;
		DataOutputStream dos = null;
		BufferedInputStream bis = null;
		BufferedOutputStream fos = null;
		// Stays -1, and is reported to the callback as -1, if the request fails before a status
		// code is read.
		int responseCode = -1;
		// The finally block reports this variable, so it stays "error" unless the copy completes.
		String result = "error";
		try {
			// openConnection sets doOutput, which turns a GET into a POST; a download sends no
			// body, so it is switched off again.
			conn = openConnection(requestURL, "GET");
			conn.setDoOutput(false);

			conn.connect();

			responseCode = conn.getResponseCode();
			// getContentLength returns an int, -1 when the length is unknown; it is widened to
			// long here.
			long contentLength = conn.getContentLength();
			String contenType = conn.getContentType();

			// For a 4xx or 5xx status getInputStream throws, so the method returns "error" while
			// the callback still gets the real status code.
			bis = new BufferedInputStream(conn.getInputStream());

			// Opening without append truncates an existing file, so each call writes the whole
			// response starting at byte 0.
			fos = new BufferedOutputStream(new FileOutputStream(fileName));

			byte[] buff = new byte[BUFFER_SIZE * 1024]; // 32k buffer ...

			// Sums the bytes actually read, e.g. reads of 4096 and 904 give 5000, which matches a
			// Content-Length of 5000.
			int totalAmount = 0;
			int amount = 0;

			while ((amount = bis.read(buff)) != -1) {
				totalAmount += amount;

				fos.write(buff, 0, amount);
			}
			// getContentLength is -1 when the length is unknown (a chunked reply); only a known
			// length that differs makes this return "error".
			if (contentLength != -1 && totalAmount != contentLength)
				throw new InterruptedIOException();
			// Assigned before the return because the finally block reads result for the callback.
			result = "success";
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		} finally {
			// Close failures are ignored, so they never change the returned value.
			try {
				if (dos != null)
					dos.close();
				if (bis != null)
					bis.close();
				if (fos != null) {
					fos.flush();
					fos.close();
				}
			} catch (IOException e) {

			}
			if (conn != null)
				conn.disconnect();
			// Like doMultipartRequest, the callback gets the status and the result in onFailure,
			// once the file is closed.
			if (callback != null)
				callback.onFailure(responseCode, result);
		}
	}

	/**
	 * 将参数组装到字符串后面
	 */
	private String buildQueryString(HashMap<String, Object> params) {
		// Joins the entries as key=value pairs separated by &, in HashMap order, e.g. {a=1, b=2}
		// gives a=1&b=2; with an empty map deleteCharAt(-1) throws.
		final StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.append(entry.getKey() + "=");
			builder.append(entry.getValue() + "&");
		}
		// Removes the trailing & left after the last pair.
		builder.deleteCharAt(builder.length() - 1);
		return builder.toString();
	}

	/**
	 * 该参数同样的URL下，不管什么模式通用
	 */
	private HttpURLConnection openConnection(String requestURL, String method) throws IOException {
		// Setup shared by every request: a 20 s connect timeout, a 60 s read timeout, no caching,
		// input and output enabled, and a multipart Content-Type with this instance's boundary,
		// downloads included.
		HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();

		conn.setConnectTimeout(20000);
		conn.setReadTimeout(60000);
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		// The method must be set before connect; it cannot be changed once the connection is open.
		conn.setRequestMethod(method);

		conn.setRequestProperty("Connection", "keep-alive");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

		return conn;
	}

	/**
	 * 写入文件信息
	 */
	private void writeFileParts(HashMap<String, File> fileParams, DataOutputStream dos) {
		// Null fileParams writes nothing. Each file becomes one part: a boundary line,
		// Content-Disposition with the map key as field name and the file's own name as filename,
		// a fixed image/jpg type, a blank line, the bytes and CRLF.
		if (fileParams != null) {
			for (Map.Entry<String, File> e : fileParams.entrySet()) {
				StringBuilder builder = new StringBuilder();
				builder.append(dashes + boundary + newline);
				builder.append("Content-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + e.getValue().getName() + "\"" + newline);
				builder.append("Content-Type: image/jpg" + newline);
				builder.append(newline);

				try {
					dos.write(builder.toString().getBytes(CHARSET));

					BufferedInputStream bis = new BufferedInputStream(new FileInputStream(e.getValue().getPath()));
					byte[] content = new byte[bis.available()];
					bis.read(content);
					bis.close();

					dos.write(content);
					dos.writeBytes(newline);
				} catch (IOException e1) {
					// Rethrown unchecked; doMultipartRequest's catch treats it as any other
					// Exception and returns "error".
					throw new RuntimeException(e1);
				}
			}
		}
	}

	/**
	 * 写入参数信息
	 */
	private void writeFormParts(HashMap<String, Object> dataParams, DataOutputStream dos) {
		// All field parts are built into one string and written in a single call; values are
		// joined by string concatenation, so a null value is sent as "null", and null dataParams
		// writes nothing.
		StringBuilder builder = new StringBuilder();
		if (dataParams != null) {
			for (Map.Entry<String, Object> e : dataParams.entrySet()) {
				builder.append(dashes + boundary + newline);
				builder.append("Content-Disposition: form-data; name=\"" + e.getKey() + "\"" + newline);
				builder.append(newline);
				builder.append(e.getValue() + newline);
			}

			try {
				dos.write(builder.toString().getBytes(CHARSET));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Sends one multipart request. Without a callback it returns the reply body with CRLF after
	 * each line; with a callback it returns null and the body goes to onFailure from the finally
	 * block; any exception returns "error".
	 */
	final String doMultipartRequest(final String requestURL, final HashMap<String, Object> dataParams, HashMap<String, File> fileParams, final HttpCallback<String> callback) {
		BufferedReader in = null;
		DataOutputStream dos = null;
		HttpURLConnection conn = null;
		int code = -1;

		try {
			// Only dataParams decides the method name; the body and its closing boundary are
			// written either way.
			String method = dataParams != null ? "POST" : "GET";
			conn = openConnection(requestURL, method);

			conn.connect();

			dos = new DataOutputStream(conn.getOutputStream());

			// Files are written before fields, so every file part comes ahead of every field part
			// in the body.
			writeFileParts(fileParams, dos);
			writeFormParts(dataParams, dos);

			// The closing delimiter is the boundary with two extra dashes; without it the server
			// cannot find the end of the last part.
			dos.writeBytes(dashes + boundary + dashes + newline);
			dos.flush();

			// getResponseCode completes the request, so the body has to be flushed before this
			// call.
			code = conn.getResponseCode();
			long contentLength = conn.getContentLength();
			String contenType = conn.getContentType();

			StringBuilder builder = new StringBuilder();
			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

			// The reply is read here only when there is no callback; otherwise it is left unread
			// for the finally block.
			if (callback == null) {
				builder = new StringBuilder();
				if (in != null) {
					String line = null;
					while ((line = in.readLine()) != null) {
						builder.append(line + newline);
					}
				}
				return builder.toString();
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		} finally {
			try {
				// 有回调时在此读取响应内容并回调
				if (callback != null) {
					StringBuilder builder = new StringBuilder();
					if (in != null) {
						String line = null;
						while ((line = in.readLine()) != null) {
							builder.append(line + newline);
						}
					}
					// Success is also reported through onFailure, so callers must check the status
					// code to tell outcomes apart.
					callback.onFailure(code, "" + builder);
				}
				if (dos != null)
					dos.close();
				if (in != null)
					in.close();
			} catch (IOException e) {

			}
			if (conn != null)
				conn.disconnect();
		}
	}

	@Override
	public void downloadFile(String requestURL, String fileName, long startOffset, long endOffset, HttpCallback<String> callback) {
	}

	@Override
	public void downloadFileAsync(String requestURL, String fileName, Long startOffset, Long endOffset, HttpCallback<String> callback) {
		// Returns at once; the task runs downloadSync on an executor thread, and only the callback
		// sees the result.
		EXECUTOR.execute(new UrlDownloadTask(this, requestURL, fileName, startOffset, endOffset, callback));
	}

	@Override
	public void postFormAsync(String url, final HashMap<String, Object> params, final HashMap<String, File> files, final HttpCallback<String> callback) {
		EXECUTOR.execute(new UrlMapRequestTask(this, url, params, files, callback));
	}

	@Override
	public boolean cancelRequest(Object tag) {
		// Always false; this client keeps no record that maps tags to requests.
		return false;
	}

	@Override
	public void postMultipartAsync(String url, HashMap<String, Object> params, HashMap<String, File> files, HttpCallback<String> callback) {
		// Multipart and form posts share one path, since both end in doMultipartRequest.
		postFormAsync(url, params, files, callback);
	}

	@Override
	public String postForm(String url, final HashMap<String, Object> params, final HashMap<String, File> files) {
		// A null callback makes doMultipartRequest return the reply body, or "error".
		return doMultipartRequest(url, params, files, null);
	}

	@Override
	public String postMultipart(String url, HashMap<String, Object> params, HashMap<String, File> files) {
		return doMultipartRequest(url, params, files, null);
	}

	@Override
	public String downloadFileSync(String requestURL, String fileName, Long offset, Long end) {
		// With a null callback, the returned "success" or "error" is the only result.
		return downloadSync(requestURL, fileName, offset, end, 10, null);
	}
}
