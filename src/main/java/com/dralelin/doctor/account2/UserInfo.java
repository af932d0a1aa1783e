/*
 * Keeps the signed-in doctor's profile and chat-session state in one process-wide object that
 * screens fill through setters and read through getters. getInstance creates it empty, so every
 * field stays null, 0 or false until some caller sets it. Serializable lets the object be written
 * out, but the static instance is not part of that state. A deserialized copy is therefore a
 * separate object that getInstance never returns.
 */
package com.dralelin.doctor.account2;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable{

	/**
	 * Shared by every caller of getInstance. Nothing in this class resets it, so one user's values
	 * persist until they are overwritten.
	 */
	private static UserInfo instance;
	private String jobTitle;
	private String location;
	private String phone;
	private String auth;
	private String doctorId;
	private String proxyId;
	private String satisfaction;
	private String subscribe;

	private String workCard;

	private String doctorName;
	private String hospital;
	private String comments;
	private String departmentHospital;
	private String goodDescribe;
	private String headPic;
	private String identity;
	/**
	 * Raw list whose element type is not fixed here. getIllList hands back this same reference, so
	 * changes made by a caller alter the stored list.
	 */
	private List illList;
	private String introduce;
	private int available;
	private int certification;
	/**
	 * Plain number: this class sets no bound on it and never changes it by itself.
	 */
	private int chatLoginRetries;
	private String chatPassword;
	/**
	 * Starts false and changes only through setChatLoggedIn.
	 */
	private boolean chatLoggedIn;

	public boolean isChatLoggedIn() {
		return chatLoggedIn;
	}

	public void setChatLoggedIn(boolean chatLoggedIn) {
		this.chatLoggedIn = chatLoggedIn;
	}

	public int getChatLoginRetries() {
		return chatLoginRetries;
	}

	public void setChatLoginRetries(int chatLoginRetries) {
		this.chatLoginRetries = chatLoginRetries;
	}

	public String getChatPassword() {
		return chatPassword;
	}

	public void setChatPassword(String chatPassword) {
		this.chatPassword = chatPassword;
	}

	/**
	 * The outer null check skips locking once the object exists. The inner check stops two threads
	 * that both saw null from creating two objects.
	 */
	public static UserInfo getInstance(){
		if(instance == null) {
			synchronized(UserInfo.class) {
				if(instance == null) {
					instance = new UserInfo();
				}
			}
		}
		return instance;
	}

	/**
	 * There is no getter for auth, comments, satisfaction, subscribe or available; these values are
	 * write-only here.
	 */
	public void setAuth(String id){
		auth =id;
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

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getDepartmentHospital() {
		return departmentHospital;
	}

	public void setDepartmentHospital(String departmentHospital) {
		this.departmentHospital = departmentHospital;
	}

	public String getGoodDescribe() {
		return goodDescribe;
	}

	public void setGoodDescribe(String goodDescribe) {
		this.goodDescribe = goodDescribe;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public List getIllList() {
		return illList;
	}

	public void setIllList(List illList) {
		this.illList = illList;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setAvailable(int available) {
		this.available = available;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getProxyId() {
		return proxyId;
	}

	public void setProxyId(String proxyId) {
		this.proxyId = proxyId;
	}

	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}

	public void setSubscribe(String subscribe) {
		this.subscribe = subscribe;
	}

	public String getWorkCard() {
		return workCard;
	}

	public void setWorkCard(String workCard) {
		this.workCard = workCard;
	}

	public int getCertification() {
		return certification;
	}

	public void setCertification(int certification) {
		this.certification = certification;
	}
}
