/*
 * Fills GoodAtActivity's good-at list from the bundled raw text resource and makes each click
 * broadcast the choice. The constructor works in a fixed order: take the activity from the host,
 * attach a new adapter, read and parse the resource into goodAtList, pass that list to the
 * adapter, then install the click listener, which reads goodAtList by position.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import com.dralelin.doctor.R;
import com.dralelin.doctor.model.TreeNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 　desc:擅长疾病
 */
public class GoodAtController implements GoodAtView {
    /**
     * Package-visible so GoodAtItemClickListener can find the TreeNode at a clicked position; it
     * is the list passed to setData.
     */
    List goodAtList;
    private GoodAtActivity activity;
    private GoodAtAdapter goodAtAdapter;


    public GoodAtController(GoodAtHost host) {
        activity = host.getGoodAtActivity();
        goodAtAdapter = new GoodAtAdapter(activity);
        // The adapter is attached before the data is loaded, so setData fills a list that is
        // already on screen.
        activity.good_at_list.setAdapter(goodAtAdapter);
        loadGoodAtData();
        activity.good_at_list.setOnItemClickListener(new GoodAtItemClickListener(this));
    }

    private void loadGoodAtData() {
        String text = readRawIllnessText();
        goodAtList = TreeNode.parseList(text);
        goodAtAdapter.setData(goodAtList);
    }

    public String readRawIllnessText() {
        InputStream is = activity.getResources().openRawResource(R.raw.ill);
        InputStreamReader inputStreamReader=null;
        try {
             inputStreamReader = new InputStreamReader(is, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer allText = new StringBuffer("");
        String strReadline = "";
        try {
            // Each line is appended with a newline, so the text always ends with one; after a read
            // error the text read so far is still returned.
            while ((strReadline = reader.readLine()) != null) {
                allText.append(strReadline);
                allText.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String illnessText = allText.toString();
        return illnessText;
    }

}
