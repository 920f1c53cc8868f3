/*
 * Thread that downloads one byte range of a URL into a file through the HttpClientManager
 * singleton, named "thread" plus its id.
 */
package com.elrovio.net;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;

/**
 * DownloadThread is a class to support thread download
 */
public class DownloadThread extends Thread {

	String						url				= "";
	String						savePath;
	long						startOffset, endOffset;

	RandomAccessFile			file;
	String						clientName		= "httpclient";

	public DownloadThread(int threadId, String url, String savePath, long start, long end) {
		setName("thread" + threadId);

		this.url = url;
		this.savePath = savePath;
		this.startOffset = start;
		this.endOffset = end;
	}

	@Override
	public void run() {
		super.run();

		try {
			Date begin = new Date();

			// Opening in rw mode creates the file if it does not exist; it is closed straight
			// away, so only that creation matters here.
			file = new RandomAccessFile(savePath, "rw");
			file.close();
			HttpClientManager.getInstance().downloadFile(url, savePath, startOffset, endOffset, new DownloadCallback(this));
		} catch (IOException e) {
			// If the file cannot be created, the stack trace is printed and the download call is
			// skipped.
			e.printStackTrace();
		}
	}

}
