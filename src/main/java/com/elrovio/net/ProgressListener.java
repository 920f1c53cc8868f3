/*
 * Callback interface that receives a running byte count as a transfer advances, as
 * CountingOutputStream reports it.
 */
package com.elrovio.net;

/**
 * 实现该接口获取进度
 */
public interface ProgressListener {

	public void onProgress(long progress);

}
