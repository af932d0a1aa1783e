package com.dralelin.doctor.account2;

import java.io.Serializable;
import java.util.List;

/**
 * Process-wide holder for the signed-in user's profile, reached through getInstance; fields stay
 * null or zero until set.
 */
public class UserInfo implements Serializable{

	private static UserInfo instance;
	private String nickname;
	private String gender;
	private String avatar;
	private String userId;
	private String phone;
	private String city;
	private String province;
	private String district;

	private String street;

	private String address;
	private String hospital;
	private String department;
	private String title;
	private String specialty;
	private String birthday;
	private String idCard;
	/**
	 * Raw list; element type is not checked by the compiler.
	 */
	private List history;
	private String email;
	private int level;
	private int status;
	private int age;
	private String note;
	private boolean agreed;

	public boolean isAgreed() {
		return agreed;
	}

	public void setAgreed(boolean agreed) {
		this.agreed = agreed;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Double-checked lazy creation; instance is not volatile, so the check relies on the lock for
	 * cross-thread visibility.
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
	 * There is no getter for userId, department, province, district or level; these values are
	 * write-only here.
	 */
	public void setUserId(String id){
		userId =id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public List getHistory() {
		return history;
	}

	public void setHistory(List history) {
		this.history = history;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
