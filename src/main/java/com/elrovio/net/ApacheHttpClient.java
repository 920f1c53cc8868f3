/*
 * Serves the HttpClient calls with one lazily created Apache client. The constructor builds
 * pooled, thread-safe connection management with timeouts, a redirect cap and a retry handler, and
 * registers plain http plus an https socket factory built on an empty key store. Synchronous calls
 * run on the caller's thread through downloadSync or doMultipartRequest. The async forms wrap
 * their arguments in task objects run on EXECUTOR. Every synchronous download goes through
 * downloadSync and every synchronous post through doMultipartRequest, so a change there affects
 * all of them.
 */
package com.elrovio.net;

import android.content.Context;

import com.elrovio.net.http.HttpCallback;
import com.elrovio.net.http.HttpClient;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.MultihomePlainSocketFactory;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * HttpClient on Apache HttpClient: one DefaultHttpClient with a pooled connection manager,
 * https through PlatformSSLSocketFactory. Like UrlConnectionClient, a request with a callback
 * always ends in onFailure(status, body); status is -1 when no response came.
 */
public class ApacheHttpClient implements HttpClient {

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built client.
	 */
	static volatile ApacheHttpClient	instance	= null;

	final DefaultHttpClient				client;

	private ApacheHttpClient(Context context) {
		BasicHttpParams params = new BasicHttpParams();
		ConnManagerParams.setMaxTotalConnections(params, MAX_CONNECTIONS);
		// The per-route cap equals the total cap, so one host may use every pooled connection.
		ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(MAX_CONNECTIONS));
		HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, READ_TIMEOUT);
		// BUFFER_SIZE is counted in kilobytes here and in the download buffer.
		HttpConnectionParams.setSocketBufferSize(params, BUFFER_SIZE * 1024);
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, CHARSET);
		params.setIntParameter(ClientPNames.MAX_REDIRECTS, MAX_REDIRECTS);

		SchemeRegistry registry = new SchemeRegistry();
		// PlainSocketFactory reads HttpConnectionParams.getSoReuseaddr, which the platform's own
		// copy of HttpConnectionParams lacks; the multihome factory does not.
		registry.register(new Scheme("http", MultihomePlainSocketFactory.getSocketFactory(), 80));
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with a null stream and a null password yields an empty key store for the
			// https factory.
			trustStore.load(null, null);
			registry.register(new Scheme("https", new PlatformSSLSocketFactory(this, trustStore), 443));
		} catch (Exception e) {
			// A failure here makes construction, and so getInstance, throw an unchecked exception.
			throw new RuntimeException(e);
		}
		// The thread-safe manager lets the single shared client serve requests from several
		// executor threads at once.
		client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
		// Retries a failed request up to RETRY_COUNT times; false means a request already sent in
		// full is not retried.
		client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(RETRY_COUNT, false));
	}

	/**
	 * Double-checked locking, as in UrlConnectionClient. The context is not needed.
	 */
	public static ApacheHttpClient getInstance(Context context) {
		if (instance == null) {
			synchronized (ApacheHttpClient.class) {
				if (instance == null) {
					instance = new ApacheHttpClient(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 同步下载文件. With a start offset only that range is asked for; inPlace writes the bytes
	 * into the file at start (one part of a file several threads fill), else the file is
	 * written anew. flag is passed as 10 by every caller and, as in UrlConnectionClient, not read.
	 */
	final String downloadSync(String url, String path, Long start, Long end, int flag, HttpCallback<String> callback, boolean inPlace) {
		int code = -1;
		String result = "error";
		HttpGet request = new HttpGet(url);
		if (start != null) {
			// With start 100 and end 199 the header is bytes=100-199; with no end it is
			// bytes=100-, which asks for everything from byte 100 on.
			request.setHeader("Range", "bytes=" + start + "-" + (end != null ? end : ""));
		}
		try {
			HttpResponse response = client.execute(request);
			code = response.getStatusLine().getStatusCode();
			// Any status other than 200 or 206 consumes the body so the connection is released,
			// and returns "error" with that status code.
			if (code != HttpStatus.SC_OK && code != HttpStatus.SC_PARTIAL_CONTENT) {
				EntityUtils.consume(response.getEntity());
				return result;
			}
			InputStream in = response.getEntity().getContent();
			RandomAccessFile file = new RandomAccessFile(path, "rw");
			try {
				// Seeking to start lets several range downloads fill one file, while setLength(0)
				// clears older content before a whole-file write.
				if (inPlace)
					file.seek(start);
				else
					file.setLength(0);
				// Same size as the socket buffer set in the constructor.
				byte[] buff = new byte[BUFFER_SIZE * 1024];
				int amount;
				while ((amount = in.read(buff)) != -1) {
					file.write(buff, 0, amount);
				}
			} finally {
				in.close();
				file.close();
			}
			result = "success";
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			// Aborting releases the pooled connection held by the failed request.
			request.abort();
			return result;
		} finally {
			// Runs on every path after result is final, so the callback sees "success" or "error"
			// with the last status code, which stays -1 if execute threw.
			if (callback != null)
				callback.onFailure(code, result);
		}
	}

	final String downloadRangeSync(String url, String path, Long start, Long end, HttpCallback<String> callback) {
		return downloadSync(url, path, start, end, 10, callback, true);
	}

	/**
	 * With params or files a multipart POST (files first, then fields), else a GET. Returns the
	 * body, or "error" when no response came.
	 */
	final String doMultipartRequest(String url, HashMap<String, Object> params, HashMap<String, File> files, HttpCallback<String> callback) {
		int code = -1;
		String body = "";
		HttpUriRequest request;
		try {
			// Either map alone is enough for a POST; when both are null the request is a GET.
			if (params != null || files != null) {
				Charset charset = Charset.forName(CHARSET);
				CountingMultipartEntity entity = new CountingMultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, charset, new NoOpProgressListener(this));
				if (files != null) {
					for (Map.Entry<String, File> e : files.entrySet()) {
						entity.addPart(e.getKey(), new FileBody(e.getValue()));
					}
				}
				if (params != null) {
					for (Map.Entry<String, Object> e : params.entrySet()) {
						// Each value is sent as text through String.valueOf, so a null value
						// becomes the text "null".
						entity.addPart(e.getKey(), new StringBody(String.valueOf(e.getValue()), charset));
					}
				}
				HttpPost post = new HttpPost(url);
				post.setEntity(entity);
				request = post;
			} else {
				request = new HttpGet(url);
			}
			HttpResponse response = client.execute(request);
			code = response.getStatusLine().getStatusCode();
			body = NetworkUtil.readResponseBody(response);
			return body;
		} catch (Exception e) {
			e.printStackTrace();
			// body keeps its last value here, which is "" when execute or reading threw, so the
			// callback gets "" while the caller gets "error".
			return "error";
		} finally {
			if (callback != null)
				callback.onFailure(code, body == null ? "" : body);
		}
	}

	@Override
	public String downloadFileSync(String url, String outputPath, Long offset, Long total) {
		// inPlace is false, so the file is rewritten from its start, and offset and total become
		// the Range start and end.
		return downloadSync(url, outputPath, offset, total, 10, null, false);
	}

	@Override
	public String postForm(String url, HashMap<String, Object> params, HashMap<String, File> files) {
		return doMultipartRequest(url, params, files, null);
	}

	@Override
	public void downloadFile(String url, String saveFilePath, long offset, long total, HttpCallback<String> callback) {
		EXECUTOR.execute(new ClientRangeTask(this, url, saveFilePath, offset, total, callback));
	}

	@Override
	public void downloadFileAsync(String url, String saveFilePath, Long offset, Long total, HttpCallback<String> callback) {
		EXECUTOR.execute(new ClientDownloadTask(this, url, saveFilePath, offset, total, callback));
	}

	@Override
	public void postFormAsync(String url, HashMap<String, Object> params, HashMap<String, File> files, HttpCallback<String> callback) {
		EXECUTOR.execute(new ClientMapRequestTask(this, url, params, files, callback));
	}

	/**
	 * Requests are not tagged, so there is nothing to cancel.
	 */
	@Override
	public boolean cancelRequest(Object tag) {
		return false;
	}

	@Override
	public void postMultipartAsync(String url, HashMap<String, Object> params, HashMap<String, File> files, HttpCallback<String> callback) {
		// Same as postFormAsync; multipart and form posts share one path.
		postFormAsync(url, params, files, callback);
	}

	@Override
	public String postMultipart(String url, HashMap<String, Object> params, HashMap<String, File> files) {
		// Identical to postForm.
		return doMultipartRequest(url, params, files, null);
	}
}
