/*
 * Adds a duration and a local audio file path to MsgBody, through plain accessors.
 */
package com.melrivo.app.bean;

public class AudioMsgBody extends MsgBody {

	/**
	 * Stored as given, with no unit conversion or range check; it is 0 until set.
	 */
	private long duration;
	private String localPath;// 本地语音文件路径

	public long getDuration() {
		return duration;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

}
