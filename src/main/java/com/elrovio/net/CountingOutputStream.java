/*
 * Output stream filter that passes each write to the wrapped stream and then reports the running
 * byte total to a ProgressListener.
 */
package com.elrovio.net;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * CountingOutputStream是对FilterOutputStream的扩展，使其支持文件上传的上传进度回调
 */
public class CountingOutputStream extends FilterOutputStream {

	private final ProgressListener	listener;
	private long					bytesWritten;

	public CountingOutputStream(final OutputStream out,
			final ProgressListener listener) {
		super(out);
		this.listener = listener;
		this.bytesWritten = 0;
	}

	@Override
	public void write(final int b) throws IOException {
		out.write(b);
		this.bytesWritten++;
		// The count grows only after the underlying write returns, so a write that throws is never
		// counted; the listener must be non-null.
		this.listener.onProgress(this.bytesWritten);
	}

	@Override
	public void write(final byte[] b, final int off, final int len)
			throws IOException {
		// Without this override FilterOutputStream would send the block through write(int) byte by
		// byte; here writes of 10 then 5 bytes report 10 and then 15.
		out.write(b, off, len);
		this.bytesWritten += len;
		this.listener.onProgress(this.bytesWritten);
	}

}
