/*
 * Stores the current user's phone, owner id, user name and group id in a private SharedPreferences
 * file, one key each. Every getter reads the file again and every setter commits at once, so no
 * copy is held in memory. All methods use the Context captured by the first getInstance call.
 */
package com.dralelin.doctor.account2;

import android.content.Context;

import com.dralelin.doctor.model.PatientInfo;

public class UserPrefs {

	private static UserPrefs instance;
	private static Context context;
	private static String prefFileName="CurrentUserInfoPref.xml";
	private static String keyPhone="phone";
	private static String keyOwnerId="ownerId";
	private static String keyUserName="userName";
	private static String keyGId= "gId";

	public static UserPrefs getInstance(Context context1){
		if(instance == null) {
			// Locks on the HealthItemManager class object, sharing that lock with
			// HealthItemManager.getInstance. A context passed on later calls is ignored.
			synchronized(HealthItemManager.class) {
				if(instance == null) {
					context = context1;
					instance = new UserPrefs(context1);
				}
			}
		}
		return instance;
	}

	public  UserPrefs(Context context){

	}

	/**
	 * Each setter commits on its own, so the four values go out in four separate commits. A null
	 * info leaves the stored values as they were.
	 */
	public void saveUser(PatientInfo info){
		if(info !=null){
			UserPrefs.getInstance(context).setOwnerId(info.getOwnerId());
			UserPrefs.getInstance(context).setPhone(info.getPhone());
			UserPrefs.getInstance(context).setUserName(info.getUserName());
			// Group id is stored as an int; a null or non-numeric group id is saved as 0,
			// the value getGId returns when no group id has been saved.
			int gId = 0;
			try {
				// parseInt does not trim, so " 42" is also stored as 0, while "42" is stored as
				// 42.
				gId = Integer.parseInt(info.getGroupId());
			} catch (NumberFormatException e) {
				gId = 0;
			}
			UserPrefs.getInstance(context).setGId(gId);
		}
	}


	public String getPhone(){
		return context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).getString(keyPhone, "");
	}

	public void setPhone(String phone){
		context.getSharedPreferences(prefFileName,Context.MODE_PRIVATE).edit().putString(keyPhone,phone).commit();
	}


	public String getOwnerId(){
		return context.getSharedPreferences(prefFileName,Context.MODE_PRIVATE).getString(keyOwnerId,"");
	}

	public void setOwnerId(String ownerId){
		context.getSharedPreferences(prefFileName,Context.MODE_PRIVATE).edit().putString(keyOwnerId,ownerId).commit();
	}

	public String getUserName(){
		return context.getSharedPreferences(prefFileName,Context.MODE_PRIVATE).getString(keyUserName,"");
	}

	public void setUserName(String userName){
		context.getSharedPreferences(prefFileName,Context.MODE_PRIVATE).edit().putString(keyUserName,userName).commit();
	}

	public int getGId(){
		return context.getSharedPreferences(prefFileName,Context.MODE_PRIVATE).getInt(keyGId,0);
	}

	public void setGId(int gId){
		context.getSharedPreferences(prefFileName,Context.MODE_PRIVATE).edit().putInt(keyGId,gId).commit();
	}
}
