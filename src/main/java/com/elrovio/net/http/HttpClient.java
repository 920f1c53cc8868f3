/*
 * Contract for an HTTP client that downloads files to a path and posts forms or multipart bodies,
 * each offered as a blocking call that returns a String and as a call that reports through an
 * HttpCallback<String>. cancelRequest takes an untyped request object. Charset, timeouts, limits
 * and a shared thread pool are declared here as constants.
 */
package com.elrovio.net.http;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public interface HttpClient {

    public static final String CHARSET = "UTF-8";

    public static final int CONNECT_TIMEOUT = 6000;

    public static final int READ_TIMEOUT = 20000;

    public static final int WRITE_TIMEOUT = 60000;

    public static final int MAX_CONNECTIONS = 20;

    public static final int RETRY_COUNT = 10;

    public static final int MAX_REDIRECTS = 10;

    public static final String LOG_TAG = "httpclient";

    public static final int BUFFER_SIZE = 32;

    public static final int POOL_SIZE = 50; // MAX POOL SIZE

    /**
     * Interface fields are implicitly static and final, so this one fixed pool of POOL_SIZE
     * threads is created when the interface is initialized and is shared by every implementation.
     */
    public static final ThreadPoolExecutor EXECUTOR = (ThreadPoolExecutor) Executors.newFixedThreadPool(POOL_SIZE);

    public String downloadFileSync(String url, String saveFilePath, Long offset, Long total);

    public String postForm(String url, HashMap<String, Object> params, HashMap<String, File> files);

    /**
     * Takes primitive offset and total, while the Sync and Async variants take Long, which callers
     * can pass as null.
     */
    public void downloadFile(String url, String saveFilePath, long offset, long total, HttpCallback<String> httpCallback);

    public void downloadFileAsync(String url, String saveFilePath, Long offset, Long total, HttpCallback<String> httpCallback);

    public void postFormAsync(String url, final HashMap<String, Object> params, final HashMap<String, File> files, final HttpCallback<String> httpCallback);

    public boolean cancelRequest(Object object);

    public void postMultipartAsync(String url, final HashMap<String, Object> params, final HashMap<String, File> files, final HttpCallback<String> httpCallback);

    public String postMultipart(String url, final HashMap<String, Object> params, final HashMap<String, File> files);

}
