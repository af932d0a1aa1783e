/*
 * One record holding addTime and num, plus a parser that turns a JSON array into a list of such
 * records.
 */
package com.dralelin.doctor.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferRecord implements Serializable {

    private String addTime;// 申请时间
    private int num;// 提取数

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Returns an empty list, never null, for a null array, and getJSONObject throws if any element
     * is not an object. For example, [{"num":5}] gives one record with num 5 and an empty addTime,
     * and a missing num reads as 0.
     */
    public static List<TransferRecord> parseList(JSONArray jsonArray) throws JSONException {
        List<TransferRecord> list = new ArrayList<TransferRecord>();

        if (jsonArray != null){
            int length = jsonArray.length();
            JSONObject jsonObject;
            TransferRecord transferRecord;
            for (int index = 0; index < length; index++) {
                jsonObject = jsonArray.getJSONObject(index);
                transferRecord = new TransferRecord();
                transferRecord.setAddTime(jsonObject.optString("addTime"));
                transferRecord.setNum(jsonObject.optInt("num"));
                list.add(transferRecord);
            }
        }

        return list;
    }

}
