/*
 * Keeps one progress listener and the latest ProgressData per key in a lazily created singleton.
 * Every state or progress change stores the data, then calls notifyProgress, which goes through
 * addTask to pass the current data to that key's listener if one is registered.
 */
package com.elrovio.net;

import com.elrovio.net.http.ProgressListener;
import com.elrovio.net.http.TaskManager;

import java.util.HashMap;
import java.util.Iterator;

public class ProgressManager implements TaskManager {

	/**
	 * volatile lets the double-checked creation in getInstance publish a fully built instance to
	 * other threads.
	 */
	private volatile static ProgressManager instance;
	private HashMap<Object, ProgressListener> listeners = new HashMap<Object, ProgressListener>();
	private HashMap<Object, ProgressData> progressData = new HashMap<Object, ProgressData>();

	private ProgressManager() {

	}

	public static ProgressManager getInstance() {
		if (instance == null) {
			synchronized (ProgressManager.class) {
				if (instance == null) {
					instance = new ProgressManager();
				}
			}
		}
		return instance;
	}

	private void putProgress(ProgressData pd, Object key) {
		progressData.put(key, pd);
	}

	public void updateState(ProgressData.DownloadState state, Object key) {
		ProgressData pd = progressData.get(key);
		// An unknown key is stored as FAILURE, whatever state was passed in.
		if (null == pd) {// 目前只有失败的情况
			putProgress(new ProgressData(ProgressData.DownloadState.FAILURE),
					key);
			notifyProgress(key);
			return;
		}
		// Repeating the current state sends no notification.
		if (pd.state == state) {
			return;
		}
		pd.state = state;
		putProgress(pd, key);

		notifyProgress(key);
	}

	public void setProgress(ProgressData pd, Object key) {

		putProgress(pd, key);
		notifyProgress(key);
	}

	@Override
	public void addListener(ProgressListener listener, Object key) {
		// The first listener for a key wins; later ones are ignored until removeListener clears
		// the key.
		if (!listeners.containsKey(key)) { // 如果没有这个listener则保存
			listeners.put(key, listener);
		}
	}

	@Override
	public void addTask(Object key) {
		ProgressListener listener = listeners.get(key);
		if (null != listener) {
			listener.onProgress(getProgressData(key));// 注册后立即尝试通知发
		}
	}

	public ProgressListener getListener(Object key) {
		return listeners.get(key);
	}

	@Override
	public void cancelAll() {
		// Sends each registered listener its current data, which is null for keys with nothing
		// stored; no listener is removed.
		for (Iterator it = listeners.keySet().iterator(); it.hasNext();) {
			String url = (String) it.next();
			ProgressListener listener = listeners.get(url);
			listener.onProgress(getProgressData(url));
		}
	}

	@Override
	public void removeListener(ProgressListener listener, Object key) {
		// Removes only the listener registered for the key, not one that was turned away.
		if (listeners.get(key) == listener)
			listeners.remove(key);
	}

	public ProgressData getProgressData(Object key) {
		return progressData.get(key);
	}

	public void notifyProgress(Object key) {
		addTask(key);
	}
}
