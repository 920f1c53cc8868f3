/*
 * Mutable holder for a transfer's byte counts and DownloadState. The constructors and setProgress
 * overloads set the counts, the state or both, leaving the other fields at their defaults.
 */
package com.elrovio.net;

import java.lang.reflect.Field;

/**
 * 下载进度信息
 * 
 */
public class ProgressData {

	/** 下载状态 */
	public DownloadState state = DownloadState.UNSTART;

	/** 已下载大小（即当前已下载byte数组长度） */
	public long	current;
	/** 下载总大小（即下载一次所需的byte数组长度） */
	public long	total;

	public ProgressData(long current, long total, DownloadState state) {
		this.current = current;
		this.total = total;
		this.state = state;
	}

	/**
	 * state stays at its default, UNSTART.
	 */
	public ProgressData(long current, long total) {
		this.current = current;
		this.total = total;
	}

	/**
	 * current and total stay at 0.
	 */
	public ProgressData(DownloadState state) {
		this.state = state;
	}

	public void setProgress(long current, long total, DownloadState state) {
		this.current = current;
		this.total = total;
		this.state = state;
	}

	public void setProgress(long current, long total) {
		this.current = current;
		this.total = total;
	}

	public void setState(DownloadState state) {
		this.state = state;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		String result;
		try {
			// getDeclaredFields returns only this class's own fields, read by reflection, in
			// whatever order the JVM gives them, e.g. "state=START  current=10  total=100  ".
			Field[] fs = getClass().getDeclaredFields();
			for (Field f : fs) {
				builder.append(f.getName() + "=" + f.get(this) + "  ");
			}
			result = builder.toString();
		} catch (Exception e) {

			e.printStackTrace();
			// Any reflection failure makes toString return null instead of text.
			result = null;
		}
		return result;
	}

	/**
	 * 下载状态
	 */
	public static enum DownloadState {

		/** 等待开始 */
		UNSTART,
		/** 开始 */
		START,
		/** 传输中 */
		TRANSFERRING,
		/** 中断 */
		INTERRUPT,
		/** 失败 */
		FAILURE,
		/** 成功 */
		SUCCESS,
	}
}
