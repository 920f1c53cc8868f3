package com.elrovio.net.http;

import com.elrovio.net.ProgressData;

/**
 * Can be attached to a single request object through TaskManager.addListener.
 */
public interface ProgressListener {

    /**
     * 进度更新回调.
     *
     * @param data 进度相关数据.
     */
    public void onProgress(ProgressData data);
}
