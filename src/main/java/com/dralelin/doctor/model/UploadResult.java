/*
 * Serializable reply to a file upload. parse reads the error code and, when present, the stored
 * file's name and URL, and tags the result with the caller's position.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadResult implements Serializable {
	/** 结果代码 */
	private int errorCode;
	/** 是否结果成功 */
	private boolean success = true;
    private int position;
	
	private String fileName;
	private String url;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getErrorCode() {
		return errorCode;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getUrl() {
		return url;
	}

	public boolean isSuccess() {
		return success;
	}
	
	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * Unlike the other parsers, malformed text throws JSONException to the caller. Without a
	 * "data" object, fileName and url stay null rather than "". success is not read from JSON and
	 * stays true unless setSuccess is called.
	 */
	public static UploadResult parse(String src,int position) throws JSONException {
		UploadResult m = new UploadResult();
        m.position = position;
		JSONObject jo = new JSONObject(src);
		m.setErrorCode(jo.optInt("errorCode"));

		JSONObject jData = jo.optJSONObject("data");
		if (jData != null) {
			m.setFileName(jData.optString("fileName"));
			m.setUrl(jData.optString("url"));
		}

		return m;
	}

}
