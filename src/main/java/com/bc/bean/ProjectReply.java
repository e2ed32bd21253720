package com.bc.bean;

/**
 * A reply on a contest's page (project/getreplylist). The reply's text is in contest.
 * membertype: "1" student, "2" supervising teacher, "3" company mentor.
 */
public class ProjectReply {

	// 会员头像
	private String avatar;
	// 会员名称
	private String membername;
	// 会员类型
	private String membertype;
	// 回复内容
	private String contest;
	// 回复时间
	private String replytime;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getMembername() {
		return membername;
	}

	public void setMembername(String membername) {
		this.membername = membername;
	}

	public String getMembertype() {
		return membertype;
	}

	public void setMembertype(String membertype) {
		this.membertype = membertype;
	}

	public String getContest() {
		return contest;
	}

	public void setContest(String contest) {
		this.contest = contest;
	}

	public String getReplytime() {
		return replytime;
	}

	public void setReplytime(String replytime) {
		this.replytime = replytime;
	}
}
