/*
 * Holds one reply to a post: who replied, who it answers, the text and the time, plus parentid and
 * sublist for nesting replies. Both sides of the reply carry an int member id and a name. Only the
 * replier also carries avatar, gender and department. All accessors are plain getters and setters
 * with no checks.
 */
package com.bc.bean;

//回复
public class BbsReply {
	
	private long id;
	//是否删除
	private int isdel;
	//回復人编号
	private int replymemberid;
	//回复人姓名
	private String replymembername;
	//回复人头像
	private String avatar;
	//回复人性别
	private String gender;
	//回复人学部
	private String depname;
	//回复给某人编号
	private int replytomemberid;	
	//回复给某人姓名
	private String replytomembername;
	
	//回复内容
	private String content;
	
	//内容编号
	private int bbsid;
	/**
	 * An int while id is a long, so a parent whose id is above Integer.MAX_VALUE cannot be stored
	 * here.
	 */
	private int parentid;
	/**
	 * Held as one raw string; nothing in this class turns it into child reply objects.
	 */
	private String sublist;

	/**
	 * The reply time is a string, not a parsed date, so sorting by it depends on the format the
	 * caller stores.
	 */
	private String replytime;

	public String getAvatar() {
		return avatar;
	}

	public int getBbsid() {
		return bbsid;
	}

	public String getContent() {
		return content;
	}

	public String getDepname() {
		return depname;
	}

	public String getGender() {
		return gender;
	}

	public long getId() {
		return id;
	}

	public int getIsdel() {
		return isdel;
	}

	public int getParentid() {
		return parentid;
	}

	public int getReplymemberid() {
		return replymemberid;
	}

	public String getReplymembername() {
		return replymembername;
	}

	public String getReplytime() {
		return replytime;
	}

	public int getReplytomemberid() {
		return replytomemberid;
	}

	public String getReplytomembername() {
		return replytomembername;
	}

	public String getSublist() {
		return sublist;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBbsid(int bbsid) {
		this.bbsid = bbsid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDepname(String depname) {
		this.depname = depname;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIsdel(int isdel) {
		this.isdel = isdel;
	}

	public void setParentid(int parentid) {
		this.parentid = parentid;
	}

	public void setReplymemberid(int replymemberid) {
		this.replymemberid = replymemberid;
	}

	public void setReplymembername(String replymembername) {
		this.replymembername = replymembername;
	}

	public void setReplytime(String replytime) {
		this.replytime = replytime;
	}

	public void setReplytomemberid(int replytomemberid) {
		this.replytomemberid = replytomemberid;
	}

	public void setReplytomembername(String replytomembername) {
		this.replytomembername = replytomembername;
	}

	public void setSublist(String sublist) {
		this.sublist = sublist;
	}
}
