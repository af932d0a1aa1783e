/*
 * Parses a urine test reply into a table of TestItem rows. Success is code 1000. The constructor
 * reads the launch time and score from "data", then builds a header row plus one row for each of
 * ten measured values. Each row takes its result text from a lowercase key and its flag from that
 * key followed by "Flag". A JSON error leaves success false.
 */
package com.dralelin.doctor.event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.dralelin.doctor.model.TestItem;

public class UrineTestResult {
    private boolean success;
    private String errorMsg;
    private int errorCode;
    private String launchDateTime;
    private int urineScore;
    /**
     * Eleven TestItem rows on success, header first. It stays null otherwise.
     */
    private List items;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getLaunchDateTime() {
        return launchDateTime;
    }

    public int getUrineScore() {
        return urineScore;
    }

    public List getItems() {
        return items;
    }

    public UrineTestResult(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            this.errorCode = json.optInt("errorCode");
            this.errorMsg = json.optString("errorMsg");
            if(this.errorCode != 1000) {
                this.success = false;
            } else {
                this.success = true;
                // getJSONObject throws when "data" is missing, which sends control to the catch
                // and marks failure.
                JSONObject data = json.getJSONObject("data");
                this.launchDateTime = data.optString("launchDateTime");
                this.urineScore = data.optInt("urineScore");
                ArrayList list = new ArrayList();
                // header row of the result table
                TestItem itemName = new TestItem("项目名称", "缩写", "正常参考值", "测试结果", 0);
                // For example, "uro":"3.2" with "uroFlag":1 gives a row with result "3.2" and flag
                // 1. A missing flag key gives 0, the same flag the header row carries.
                TestItem uro = new TestItem("尿胆原", "URO", "-", data.optString("uro"), data.optInt("uroFlag"));
                TestItem wbc = new TestItem("白细胞", "WBC", "-", data.optString("wbc"), data.optInt("wbcFlag"));
                TestItem bil = new TestItem("胆红素", "BIL", "-", data.optString("bil"), data.optInt("bilFlag"));
                // SG and PH carry numeric reference ranges, and the other rows use "-".
                TestItem sg = new TestItem("比重", "SG", "1.010-1.025", data.optString("sg"), data.optInt("sgFlag"));
                TestItem glu = new TestItem("葡萄糖", "GLU", "-", data.optString("glu"), data.optInt("gluFlag"));
                TestItem ph = new TestItem("酸碱度", "PH", "4.6-8.0", data.optString("ph"), data.optInt("phFlag"));
                TestItem pro = new TestItem("蛋白质", "PRO", "-", data.optString("pro"), data.optInt("proFlag"));
                TestItem bld = new TestItem("红细胞", "BLD", "-", data.optString("bld"), data.optInt("bldFlag"));
                TestItem nit = new TestItem("亚硝酸盐", "NIT", "-", data.optString("nit"), data.optInt("nitFlag"));
                TestItem ket = new TestItem("酮体", "KET", "-", data.optString("ket"), data.optInt("ketFlag"));
                // These add calls set the row order. It differs from the construction order above,
                // so reordering rows means changing these lines.
                list.add(itemName);
                list.add(wbc);
                list.add(nit);
                list.add(uro);
                list.add(pro);
                list.add(ph);
                list.add(bld);
                list.add(sg);
                list.add(ket);
                list.add(bil);
                list.add(glu);
                this.items = list;
            }
        } catch (JSONException e) {
            this.success = false;
        }

    }

    public UrineTestResult() {
    }
}
