/*
 * Holds one reply to a diary entry: the diary id, the replying member with name and avatar, the
 * member it answers, and the text and time. Unlike Diary, membertype is an int here, so moving it
 * between the two types needs a conversion.
 */
package com.bc.bean;

public class DiaryReply {
	private int id;
	//日志编号
	private int diaryid;
	//会员名称
	private String membername;
	//会员编号
	private int memberid;
	//会员头像
	private String avatar;
	//回复对象编号
	private int tomemberid;
	//会员类型
	private int membertype;
	//回复内容
	private String content;
	//回复时间
	private String replytime;
	public String getAvatar() {
		return avatar;
	}
	public String getContent() {
		return content;
	}
	public int getDiaryid() {
		return diaryid;
	}
	public int getId() {
		return id;
	}
	public int getMemberid() {
		return memberid;
	}
	public String getMembername() {
		return membername;
	}
	public int getMembertype() {
		return membertype;
	}
	public String getReplytime() {
		return replytime;
	}
	/**
	 * Only the target member's id is kept; no name or avatar for the target is stored in this
	 * type.
	 */
	public int getTomemberid() {
		return tomemberid;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDiaryid(int diaryid) {
		this.diaryid = diaryid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMemberid(int memberid) {
		this.memberid = memberid;
	}
	public void setMembername(String membername) {
		this.membername = membername;
	}
	public void setMembertype(int membertype) {
		this.membertype = membertype;
	}
	public void setReplytime(String replytime) {
		this.replytime = replytime;
	}
	public void setTomemberid(int tomemberid) {
		this.tomemberid = tomemberid;
	}
	
	
}
