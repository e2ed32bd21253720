/*
 * Holds one member's place in a group: project and group ids, the member's identity and contact
 * details, registration data, and status flags. Most fields start at zero or an empty string.
 * groupid, isgag and membertype have no initializer, so groupid reads 0 and isgag and membertype
 * read null until they are set.
 */
package com.bc.bean;

public class GroupMember {
	
	
	
	//编号
	private int id=0;
	//项目编号
	private int projectid=0;
	//组编号
	private int groupid;
	//是否禁言
	private String isgag;
	//会员编号
	private int memberid=0;
	//姓名
	private String name="";
	//头像
	private String avatar="";
	//学生证号
	private int schoolid=0;
	//手机号
	private String mobile="";
	//注册来源
	private int regsource=0;
	//注册时间
	private String regdate="";
	//组成员状态
	private int status=0;
	//是否成长
	private int isimprove=0;
	//成员类型
	private String membertype;
	

	public int getId() {
		return id;
	}
	public int getProjectid() {
		return projectid;
	}
	public int getGroupid() {
		return groupid;
	}
	/**
	 * The gag flag is a String here while the other flags are ints, so it has to be compared as
	 * text.
	 */
	public String getIsgag() {
		return isgag;
	}
	public int getMemberid() {
		return memberid;
	}
	public String getName() {
		return name;
	}
	public String getAvatar() {
		return avatar;
	}
	/**
	 * Kept as an int, so a student number with a leading zero loses it, and one above
	 * Integer.MAX_VALUE cannot be held.
	 */
	public int getSchoolid() {
		return schoolid;
	}
	public String getMobile() {
		return mobile;
	}
	public int getRegsource() {
		return regsource;
	}
	public String getRegdate() {
		return regdate;
	}
	public int getStatus() {
		return status;
	}
	public String getMembertype() {
		return membertype;
	}
	/**
	 * An int flag that the class does not limit to any range.
	 */
	public int getIsimprove() {
		return isimprove;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	public void setProjectid(int projectid) {
		this.projectid = projectid;
	}
	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
	public void setIsgag(String isgag) {
		this.isgag = isgag;
	}
	public void setMemberid(int memberid) {
		this.memberid = memberid;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setSchoolid(int schoolid) {
		this.schoolid = schoolid;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setRegsource(int regsource) {
		this.regsource = regsource;
	}
	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setMembertype(String membertype) {
		this.membertype = membertype;
	}
	
	public void setIsimprove(int isimprove) {
		this.isimprove = isimprove;
	}
}
