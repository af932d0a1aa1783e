/*
 * Parses a doctor login response into a DoctorLogin and, on success, copies the profile into the
 * shared UserInfo singleton. fromJsonAndSave wraps fromJson and also persists the raw response
 * through SettingsPrefs, so only that path leaves the login stored. Success depends only on
 * errorCode being the string "0". The returned object keeps a subset of the profile, while
 * UserInfo receives the wider set of keys.
 */
package com.dralelin.doctor.model;

import com.dralelin.doctor.XiTeDoctorApplication;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.util.SettingsPrefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorLogin implements Serializable {
    private String auth;
    private String doctorId;
    private String doctorName;
    private String phone;
    private String errorCode;
    private String errorMsg;
    private String hxpass;
    private boolean success;
    private String belongHospital;
    private String departmentHospital;
    private String jobTitle;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * fromJson never sets status, so it stays 0 unless setStatus is called.
     */
    private int status = 0;
    private String goodDescribe;

    public String getBelongHospital() {
        return belongHospital;
    }

    public void setBelongHospital(String belongHospital) {
        this.belongHospital = belongHospital;
    }

    public String getDepartmentHospital() {
        return departmentHospital;
    }

    public void setDepartmentHospital(String departmentHospital) {
        this.departmentHospital = departmentHospital;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setGoodDescribe(String goodDescribe) {
        this.goodDescribe = goodDescribe;
    }

    public String getHxpass() {
        return hxpass;
    }

    public void setHxpass(String hxpass) {
        this.hxpass = hxpass;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    // Parses the response and stores the raw JSON when the login succeeded.
    public static DoctorLogin fromJsonAndSave(String json) throws JSONException {
        // Parsing runs first. Malformed text therefore throws JSONException before anything is
        // saved, and a failed login (errorCode not "0") leaves the stored login info as it was.
        DoctorLogin loginResult = fromJson(json);
        if (loginResult.isSuccess()) {
            SettingsPrefs.setLoginInfo(XiTeDoctorApplication.getInstance().getApplicationContext(), json);
        }
        return loginResult;
    }

    public static DoctorLogin fromJson(String json) throws JSONException {
        DoctorLogin loginResult;
        loginResult = new DoctorLogin();
        // Throws JSONException when json is not a JSON object. A missing errorCode reads as an
        // empty string, so it lands in the failure branch.
        JSONObject jsonObject = new JSONObject(json);
        loginResult.setErrorCode(jsonObject.optString("errorCode"));
        // data is fetched before the branch but used only on success, so a response with errorCode
        // "0" is expected to carry a data object.
        JSONObject data = jsonObject.optJSONObject("data");
        if (loginResult.getErrorCode().equals("0")) {
            loginResult.setSuccess(true);
            loginResult.setAuth(data.optString("auth"));
            loginResult.setDoctorId(data.optString("doctorId"));
            loginResult.setDoctorName(data.optString("doctorName"));
            loginResult.setPhone(data.optString("phone"));
            loginResult.setHxpass(data.optString("hxpass"));
            loginResult.setBelongHospital(data.optString("belongHospital"));
            loginResult.setDepartmentHospital(data.optString("department_hospital"));
            loginResult.setGoodDescribe(data.optString("goodDescribe"));
            loginResult.setJobTitle(data.optString("jobTitle"));
            // From here the UserInfo singleton is overwritten field by field. This includes keys
            // such as comments, headPic and certification that DoctorLogin itself does not keep.
            // Missing string keys become empty strings and missing int keys become 0.
            UserInfo.getInstance().setAuth(loginResult.getAuth());
            UserInfo.getInstance().setHospital(data.optString("belongHospital"));
            UserInfo.getInstance().setComments(data.optString("comments"));
            UserInfo.getInstance().setDepartmentHospital(data.optString("department_hospital"));
            UserInfo.getInstance().setDoctorId(data.optString("doctorId"));
            UserInfo.getInstance().setDoctorName(data.optString("doctorName"));
            UserInfo.getInstance().setGoodDescribe(data.optString("goodDescribe"));
            UserInfo.getInstance().setHeadPic(data.optString("headPic"));
            UserInfo.getInstance().setIdentity(data.optString("identity"));
            UserInfo.getInstance().setIntroduce(data.optString("introduce"));
            // Read under the key "isAvaliable" exactly as spelled here; an absent key gives 0.
            UserInfo.getInstance().setAvailable(data.optInt("isAvaliable"));
            UserInfo.getInstance().setJobTitle(data.optString("jobTitle"));
            UserInfo.getInstance().setLocation(data.optString("location"));
            UserInfo.getInstance().setPhone(data.optString("phone"));
            UserInfo.getInstance().setProxyId(data.optString("proxyId"));
            UserInfo.getInstance().setSatisfaction(data.optString("satisfaction"));
            UserInfo.getInstance().setSubscribe(data.optString("subscribe"));
            UserInfo.getInstance().setWorkCard(data.optString("workCard"));
            UserInfo.getInstance().setCertification(data.optInt("certification"));
            UserInfo.getInstance().setChatPassword(data.optString("hxpass"));
            // illList is reduced to its illName strings in array order. Each element is reparsed
            // from its string form as a JSONObject, so an element that is not an object throws
            // JSONException. A missing or empty array still replaces UserInfo's previous list with
            // an empty one.
            JSONArray hisArray = data.optJSONArray("illList");
            List<String> history = new ArrayList<String>();
            if (hisArray != null && hisArray.length() > 0) {
                for (int j = 0; j < hisArray.length(); j++) {
                    JSONObject hisJson = new JSONObject(hisArray.get(j).toString());
                    String name = hisJson.optString("illName");
                    history.add(name);
                }
            }
            UserInfo.getInstance().setIllList(history);
        } else {
            // On failure only success and errorMsg are set. auth, doctorId and the other fields
            // stay null, and UserInfo is not touched.
            loginResult.setSuccess(false);
            loginResult.setErrorMsg(jsonObject.optString("errorMsg"));
        }
        return loginResult;
    }

}
