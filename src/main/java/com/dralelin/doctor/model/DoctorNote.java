/*
 * Serializable follow-up note from a doctor, with content, doctor id, modify time, template id,
 * title and type, all kept as strings. parseList builds the notes from a JSON array.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 随访医生留言
 */
public class DoctorNote implements Serializable {
	private String content;
	private String doctorId;
	private String modifyTime;
	private String templateId;
	private String title;
	private String type;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Always returns a list, empty when src is null or empty, so callers need no null check,
	 * unlike BankInfo and BillItem. A non-object element throws JSONException and the partly built
	 * list is dropped. Missing keys become empty strings.
	 */
	public static List parseList(JSONArray src) throws JSONException {
		List list = new ArrayList();
		if (src != null) {
			for (int i = 0; i < src.length(); i++) {
				DoctorNote item = new DoctorNote();
				JSONObject jo = src.getJSONObject(i);
				item.setContent(jo.optString("content"));
				item.setDoctorId(jo.optString("doctorId"));
				item.setModifyTime(jo.optString("modifyTime"));
				item.setTemplateId(jo.optString("templateId"));
				item.setTitle(jo.optString("title"));
				item.setType(jo.optString("type"));
				list.add(item);
			}

		}

		return list;
	}

}
