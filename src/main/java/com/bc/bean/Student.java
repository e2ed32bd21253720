/*
 * Holds one student profile. The numeric ids depid and specialid sit beside their display names
 * depname and specname, grade is an int, and stunum stays text. The field names are the JSON keys
 * read reflectively, so renaming a field stops it being filled.
 */
package com.bc.bean;

/**
 * A student's profile as student/info and student/allinfo answer it, also the rows of the
 * student and team member lists. gender is "1" for male, "2" for female.
 */
public class Student {

	// 会员编号
	private int memberid;
	// 姓名
	private String name;
	// 头像
	private String avatar;
	// 性别
	private String gender;
	// 手机号
	private String mobile;
	// 学校名称
	private String schoolname;
	// 院系编号
	private int depid;
	// 院系名称
	private String depname;
	// 专业编号
	private int specialid;
	// 专业名称
	private String specname;
	// 年级
	private int grade;
	// 学号
	private String stunum;
	// 特长
	private String feature;

	public int getMemberid() {
		return memberid;
	}

	public void setMemberid(int memberid) {
		this.memberid = memberid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	/**
	 * gender is the code "1" or "2" from the class comment, not display text; any other value
	 * passes through unchanged.
	 */
	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getSchoolname() {
		return schoolname;
	}

	public void setSchoolname(String schoolname) {
		this.schoolname = schoolname;
	}

	public int getDepid() {
		return depid;
	}

	public void setDepid(int depid) {
		this.depid = depid;
	}

	public String getDepname() {
		return depname;
	}

	public void setDepname(String depname) {
		this.depname = depname;
	}

	/**
	 * The id field is specialid while the name field is specname; each is read from its own JSON
	 * key.
	 */
	public int getSpecialid() {
		return specialid;
	}

	public void setSpecialid(int specialid) {
		this.specialid = specialid;
	}

	public String getSpecname() {
		return specname;
	}

	public void setSpecname(String specname) {
		this.specname = specname;
	}

	/**
	 * grade is an int, so a missing or null key leaves 0.
	 */
	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	/**
	 * stunum is kept as text, so a student number sent as a string keeps its leading zeros.
	 */
	public String getStunum() {
		return stunum;
	}

	public void setStunum(String stunum) {
		this.stunum = stunum;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}
}
