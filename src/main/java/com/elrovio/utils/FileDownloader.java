/*
 * Fetches files in one of two ways. The first downloads synchronously through HttpClientManager
 * into a temporary sibling file, which is renamed to the final name on success. The second queues
 * a request with the Android DownloadManager, saving into the public Downloads directory.
 * downloadToDirectory guesses a file name from the URL and delegates to downloadToFile, and both
 * return the final path or null. The nested receiver, registered by enqueueDownload when one is
 * supplied, handles completion by opening the finished file as an Android package.
 */
package com.elrovio.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.elrovio.net.HttpClientManager;

import java.io.File;

@SuppressLint("InlinedApi")
public class FileDownloader {

    public static String downloadToDirectory(String url, String directoryPath) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(directoryPath)) {
            return null;
        } else {
            // With no content disposition or MIME type given, the name is guessed from the URL
            // alone.
            String fileName = URLUtil.guessFileName(url, null, null);
            return downloadToFile(url, directoryPath, fileName);
        }
    }

    public static String downloadToFile(String url, String directoryPath, String fileName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(directoryPath) || TextUtils.isEmpty(fileName)) {
            return null;
        } else {
            File directory = new File(directoryPath);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // A slash is added only when the directory lacks one, e.g. "/sdcard/app" and "a.zip"
            // give "/sdcard/app/a.zip".
            String output = new StringBuilder(directoryPath)
                    .append(directoryPath.endsWith("/") ? "" : "/")
                    .append(fileName).toString();
            // The temporary name appends "bak" straight onto the full name, e.g.
            // "/sdcard/app/a.zipbak", and the final path is reached only through the rename after
            // success.
            String bakOutput = new StringBuilder(output)
                    .append("bak").toString();
            File backupFile = new File(bakOutput);
            // Clears a leftover temporary file from an earlier attempt so the download starts
            // fresh.
            if (backupFile.exists()) {
                backupFile.delete();
            }
            String result = HttpClientManager.getInstance().downloadFile(url, bakOutput);
            // Only the exact string "success" counts as done; any other result returns null and
            // leaves the temporary file where it is.
            if ("success".equals(result)) {
                backupFile.renameTo(new File(output));
                return output;
            } else {
                return null;
            }
        }
    }

    /**
     * Returns without doing anything if the context, URL or file name is missing. A given receiver
     * is registered for ACTION_DOWNLOAD_COMPLETE before enqueueing, so it is in place for the
     * completion broadcast; it is not unregistered here.
     */
    public static void enqueueDownload(Context context, String url, String fileName, BroadcastReceiver receiver) {
        if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri resource = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        // Wi-Fi and mobile data are both allowed, but roaming is not.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The MIME type comes from the URL's extension and is null when the extension is unknown
        // to MimeTypeMap.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
        request.setMimeType(mimeType);
        request.setShowRunningNotification(true);
        request.setVisibleInDownloadsUi(true);
        // The file is saved under the public Downloads directory with fileName, which is also
        // shown as the notification title.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setTitle(fileName);
        if (receiver != null) {
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        manager.enqueue(request);
    }

    /**
     * Handles a download-complete broadcast by querying the download's local URI and starting a
     * view activity that treats the file as an APK.
     */
    public static class DownloadInStallBroadcastReceiver extends BroadcastReceiver {

        @Override
        @SuppressLint("InlinedApi")
        public void onReceive(Context context, Intent data) {
            try {
                //获取下载的id
                long downloadId = data.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The -1 default marks a missing id extra, and only positive ids are queried.
                if (downloadId > 0) {
                    //构建查询条件
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);//设置过滤条件
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    Cursor cursor = downloadManager.query(query);
                    try {
                        // An empty cursor, for example when the download no longer exists, leads
                        // to no action; the finally block closes the cursor in every case.
                        if (cursor.moveToFirst()) {
                            String downloadFileLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(downloadFileLocalUri), "application/vnd.android.package-archive");
                            context.startActivity(intent);
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
