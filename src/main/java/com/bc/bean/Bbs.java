/*
 * Holds one post record with its author, group and project ids, and its praise and reply counters,
 * all behind getters and setters that do no checks. The image set, the praise list and the
 * creation time are stored as raw strings that the class never splits or parses. All int fields
 * start at 0. The explicit zeros on isindividual and ispraise only repeat the Java default. Every
 * String field starts null.
 */
package com.bc.bean;

//内容
public class Bbs {
	//内容编号
	private int id;
	//所属院系
	private String depname;
	//会员编号
	private int memberid;
	//会员名称
	private String membername;
	//会员头像
	private String avatar;
	//会员性别
	private String gender;
	//组编号
	private int groupid;
	//组名称
	private String groupname;
	//项目编号
	private int projectid;
	//是否顯示組的信息
	private int isshowgroup;
	//是否為個人
	private int isindividual=0;
	//内容
	private String content;
	//是否删除
	private int isdel;
	//点赞数
	private int praisecount;
	//点赞人列表
	private String praiselist;
	//是否点过赞
	private int ispraise=0;
	//标题
	private String invtitle;
	//回复数
	private int replycount;
	//图片集
	private String imglist;
	//创建时间
	private String createtime;
	public String getAvatar() {
		return avatar;
	}
	public String getContent() {
		return content;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getDepname() {
		return depname;
	}
	public String getGender() {
		return gender;
	}
	public int getGroupid() {
		return groupid;
	}
	public String getGroupname() {
		return groupname;
	}
	public int getId() {
		return id;
	}
	/**
	 * Returns the image set as the one stored string; splitting it into single images is left to
	 * the caller.
	 */
	public String getImglist() {
		return imglist;
	}
	public String getInvtitle() {
		return invtitle;
	}
	public int getIsdel() {
		return isdel;
	}
	/**
	 * A 0/1-style flag kept as an int; the class does not limit it to those values.
	 */
	public int getIsindividual() {
		return isindividual;
	}
	/**
	 * A per-viewer flag kept next to praisecount and praiselist. Setting any one of the three
	 * leaves the other two untouched.
	 */
	public int getIspraise() {
		return ispraise;
	}
	public int getIsshowgroup() {
		return isshowgroup;
	}
	public int getMemberid() {
		return memberid;
	}
	public String getMembername() {
		return membername;
	}
	/**
	 * Stored on its own, not counted from praiselist, so the two can differ when only one of them
	 * is set.
	 */
	public int getPraisecount() {
		return praisecount;
	}
	public String getPraiselist() {
		return praiselist;
	}
	public int getProjectid() {
		return projectid;
	}
	/**
	 * Like the praise count, this is a stored number; the class keeps no list of replies to derive
	 * it from.
	 */
	public int getReplycount() {
		return replycount;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setDepname(String depname) {
		this.depname = depname;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImglist(String imglist) {
		this.imglist = imglist;
	}
	public void setInvtitle(String invtitle) {
		this.invtitle = invtitle;
	}
	public void setIsdel(int isdel) {
		this.isdel = isdel;
	}
	public void setIsindividual(int isindividual) {
		this.isindividual = isindividual;
	}
	public void setIspraise(int ispraise) {
		this.ispraise = ispraise;
	}
	public void setIsshowgroup(int isshowgroup) {
		this.isshowgroup = isshowgroup;
	}
	public void setMemberid(int memberid) {
		this.memberid = memberid;
	}
	public void setMembername(String membername) {
		this.membername = membername;
	}
	public void setPraisecount(int praisecount) {
		this.praisecount = praisecount;
	}
	public void setPraiselist(String praiselist) {
		this.praiselist = praiselist;
	}
	public void setProjectid(int projectid) {
		this.projectid = projectid;
	}
	public void setReplycount(int replycount) {
		this.replycount = replycount;
	}
	
}
