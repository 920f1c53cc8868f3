/*
 * Gives the local path of a URL's file in a target directory, downloading the file only when it is
 * not already there.
 */
package com.elrovio.utils;

import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;

public class DownloadPathResolver {

	/**
	 * The name comes from URLUtil.guessFileName; null is returned for empty inputs or an empty
	 * download result, and otherwise the computed path is returned rather than the downloader's.
	 */
	public static String resolveDownloadPath(String url, String targetPath) {
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(targetPath)) {
			return null;
		}
		String fileName = URLUtil.guessFileName(url, null, null);
		String savePath;
		if (targetPath.endsWith("/")) {
			savePath = targetPath + fileName;
		} else {
			savePath = targetPath + "/" + fileName;
		}
		File file = new File(savePath);
		if (null == file || !file.exists()) {
			String path = FileDownloader.downloadToDirectory(url, targetPath);
			if (TextUtils.isEmpty(path)) {
				return null;
			}
		}
		return savePath;
	}

}
