/*
 * Parses an update check reply. Code 0 marks success and reads the nested "data" object. A flag of
 * exactly 1 means an update exists, and the download url, version name and change log are copied.
 * Any other flag means no update and replaces the log with a fixed text. Other codes, or a JSON
 * error, leave success false.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdate implements Serializable {
    private String url;
    private String versionName;
    private String log;
    private boolean success;
    private int errorCode;
    private boolean needUpdate;
    private int flag;

    public boolean isSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isNeedUpdate() {
        return this.needUpdate;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public String getLog() {
        return this.log;
    }

    public VersionUpdate() {
    }

    public VersionUpdate(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            if(this.errorCode == 0) {
                this.success = true;
                // A missing "data" object is treated as a reply with no update.
                JSONObject data = json.optJSONObject("data");
                // For example, flag 2 or a missing flag gives needUpdate false. Only 1 triggers
                // the update branch.
                this.flag = data == null ? 0 : data.optInt("flag");
                if(this.flag == 1) {
                    this.needUpdate = true;
                    this.url = data.optString("url");
                    this.versionName = data.optString("versionName");
                    this.log = data.optString("log");
                } else {
                    this.needUpdate = false;
                    // The fixed text ignores any log the server sent, and url and versionName stay
                    // null.
                    this.log = "暂无更新";
                }
            } else {
                this.success = false;
            }
        } catch (JSONException e) {
            // Invalid JSON leaves success and needUpdate false and the strings null.
            ;
        }

    }
}
