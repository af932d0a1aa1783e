/*
 * Serializable list of note templates, parsed from a reply into errorCode, errorMsg, count and
 * DoctorNote items. parse is the entry point and leaves success at its initial true.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.DoctorNote;

public class TemplateListResult implements Serializable {
    private boolean success = true;// 请求的结果

    private int errorCode;
    private String errorMsg;
    private int count;
    private List<DoctorNote> templates;

    public TemplateListResult() {
    }

    public TemplateListResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DoctorNote> getTemplates() {
        return templates;
    }

    public void setTemplates(List<DoctorNote> templates) {
        this.templates = templates;
    }

    /**
     * Setters run in order, so a JSONException from DoctorNote.parseList leaves the error fields
     * and count filled but templates null. A malformed string returns an object with errorCode and
     * count at 0.
     */
    public static TemplateListResult parse(String jsonString) {
        TemplateListResult statsResult = new TemplateListResult();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            statsResult.setErrorCode(jsonObject.optInt("errorCode"));
            statsResult.setErrorMsg(jsonObject.optString("errorMsg"));
            statsResult.setCount(jsonObject.optInt("count"));
            // optJSONArray passes null to DoctorNote.parseList when templateList is missing or not
            // an array.
            statsResult.setTemplates(DoctorNote.parseList(jsonObject.optJSONArray("templateList")));
        } catch (JSONException e) {

        }
        return statsResult;
    }
}
