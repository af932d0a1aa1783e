/*
 * Holds a medical record read from a JSON object: gender, age, name, contact, anamnesis and sketch
 * as strings, plus a list of picture strings. recordPics has no setter, so fromJson is the only
 * place it gets a value.
 */
package com.dralelin.doctor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedicalRecord implements Serializable {
    private String gender;
    private String age;
    private String name;
    private String contact;
    private String anamnesis;
    private String sketch;

    public String getSketch() {
        return sketch;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    private List recordPics;

    /**
     * A null json returns a record whose fields, recordPics included, are all null. A record made
     * with the no-argument constructor also keeps recordPics null.
     */
    public static MedicalRecord fromJson(JSONObject json) {
        MedicalRecord medicalRecord = new MedicalRecord();
        if (json != null) {
            medicalRecord.setGender(json.optString("gender"));
            medicalRecord.setName(json.optString("name"));
            medicalRecord.setAge(json.optString("age"));
            medicalRecord.setContact(json.optString("contact"));
            medicalRecord.setAnamnesis(json.optString("anamnesis"));
            medicalRecord.setSketch(json.optString("sketch"));
            List list = new ArrayList();
            // Picture entries are copied as strings in array order. A missing or empty
            // "recordPics" still yields an empty list, so after parsing a non-null json
            // getRecordPics is never null.
            JSONArray pics = json.optJSONArray("recordPics");
            if (pics != null && pics.length() > 0) {
                for (int i = 0; i < pics.length(); i++) {
                    list.add(pics.optString(i));
                }
            }
            medicalRecord.recordPics = list;
        }
        return medicalRecord;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAnamnesis() {
        return anamnesis;
    }

    public void setAnamnesis(String anamnesis) {
        this.anamnesis = anamnesis;
    }

    public List getRecordPics() {
        return recordPics;
    }


}
