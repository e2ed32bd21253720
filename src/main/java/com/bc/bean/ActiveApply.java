/*
 * Holds one sign-up as plain fields whose names are the JSON keys a reflective reader such as
 * JsonUtils matches, so renaming a field stops it being filled.
 */
package com.bc.bean;

/**
 * One member's sign-up to an event, as listed on the event's page.
 */
public class ActiveApply {

	// 报名编号
	private int id;
	// 活动编号
	private int activeid;
	// 会员编号
	private int memberid;
	// 会员名称
	private String name;
	// 会员头像
	private String avatar;
	// 报名时间
	private String createtime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getActiveid() {
		return activeid;
	}

	public void setActiveid(int activeid) {
		this.activeid = activeid;
	}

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
	 * createtime stays as the service's text; nothing here parses it as a date.
	 */
	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
}
