/*
 * Reads the raw resource R.raw.area as UTF-8 text and returns it whole, rebuilt line by line. An
 * IOException while reading is printed, and the text read up to that point is returned.
 */
package com.dralelin.doctor.util;

import android.content.Context;

import com.dralelin.doctor.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class AreaResourceReader {
	
	public static String readAreaText(Context context ) {
	    InputStream inputStream = (context.getResources().openRawResource(R.raw.area));

	    InputStreamReader inputreader = null;
		try {
			inputreader = new InputStreamReader(inputStream, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	    BufferedReader buffreader = new BufferedReader(inputreader);
	    String line;
	    StringBuffer result = new StringBuffer("");
	    try {
	        while (( line = buffreader.readLine()) != null) {
	           result.append(line);
	           // Each line, including the last, gets a "\n", so "\r\n" endings become "\n" and the
	           // result ends with a newline unless the resource is empty.
	           result.append("\n");
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
		return result.toString();    
	}
}
