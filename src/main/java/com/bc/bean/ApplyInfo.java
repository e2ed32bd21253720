/*
 * Holds one team application with both sides: the applicant (the member fields, mobile, reason)
 * and the team with its captain (the group and owner fields). The field names are the JSON keys a
 * reflective reader matches, so they must follow the service's keys.
 */
package com.bc.bean;

/**
 * An application to join a team (group/applylist, project/myapplylist). status: 1 pending,
 * 2 agreed, -1 refused.
 */
public class ApplyInfo {

	// 申请编号
	private int id;
	// 申请人编号
	private int memberid;
	// 申请人姓名
	private String membername;
	// 申请人头像
	private String memberavatar;
	// 申请人手机号
	private String mobile;
	// 申请理由
	private String reason;
	// 状态
	private int status;
	// 团队编号
	private int groupid;
	// 团队名称
	private String groupname;
	// 队长姓名
	private String ownername;
	// 队长头像
	private String owneravatar;

	/**
	 * id identifies the application itself, unlike memberid (the applicant) and groupid (the
	 * team).
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMemberid() {
		return memberid;
	}

	public void setMemberid(int memberid) {
		this.memberid = memberid;
	}

	public String getMembername() {
		return membername;
	}

	public void setMembername(String membername) {
		this.membername = membername;
	}

	public String getMemberavatar() {
		return memberavatar;
	}

	public void setMemberavatar(String memberavatar) {
		this.memberavatar = memberavatar;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * An int field left unset reads 0, which matches none of the status codes 1, 2 or -1.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public String getOwnername() {
		return ownername;
	}

	public void setOwnername(String ownername) {
		this.ownername = ownername;
	}

	public String getOwneravatar() {
		return owneravatar;
	}

	public void setOwneravatar(String owneravatar) {
		this.owneravatar = owneravatar;
	}
}
