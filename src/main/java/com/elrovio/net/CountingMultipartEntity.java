/*
 * Multipart request body that reports upload progress. writeTo wraps the destination stream in a
 * CountingOutputStream, so every byte the superclass writes is counted and passed to the listener.
 * The three constructors match the superclass ones and differ only in mode, boundary and charset.
 */
package com.elrovio.net;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

/**
 * CountingMultipartEntity是对MultipartEntity的扩展，使其支持文件上传的上传进度回调
 */
public class CountingMultipartEntity extends MultipartEntity {

	private final ProgressListener	listener;

	public CountingMultipartEntity(final ProgressListener listener) {
		super();
		this.listener = listener;
	}

	public CountingMultipartEntity(final HttpMultipartMode mode,
			final ProgressListener listener) {
		super(mode);
		this.listener = listener;
	}

	public CountingMultipartEntity(final HttpMultipartMode mode,
			final String boundary, final Charset charset,
			final ProgressListener listener) {
		super(mode, boundary, charset);
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		// A new counting stream is made on each call, so the reported total restarts at zero if
		// the entity is written again.
		super.writeTo(new CountingOutputStream(outstream, this.listener));
	}

}
