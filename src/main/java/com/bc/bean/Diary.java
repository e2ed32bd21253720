/*
 * Holds one diary entry tied to a project, a group and the member who wrote it, with a public flag
 * and document and reply counters. The counters are plain ints set from outside; nothing here
 * counts documents or replies. Here membertype is a String, and the creation time is also kept as
 * a string.
 */
package com.bc.bean;

public class Diary {
	
	//项目编号
	private int projectid;
	//小组编号
	private int groupid;
	//日志编号
	private int id;
	//会员编号
	private int memberid;
	//会员名称
	private String membername;
	//会员类型
	private String membertype;
	//日志标题
	private String title;
	//日志内容
	private String content;
	//是否公开
	private int ispublic;
	//文档数
	private int doccount;
	//回复数
	private int replycount;
	//创建时间
	private String createtime;
	public String getContent() {
		return content;
	}
	public String getCreatetime() {
		return createtime;
	}
	public int getDoccount() {
		return doccount;
	}
	public int getGroupid() {
		return groupid;
	}
	public int getId() {
		return id;
	}
	/**
	 * An int flag, not a boolean; the class puts no limit on the values it accepts.
	 */
	public int getIspublic() {
		return ispublic;
	}
	public int getMemberid() {
		return memberid;
	}
	public String getMembername() {
		return membername;
	}
	public String getMembertype() {
		return membertype;
	}
	public int getProjectid() {
		return projectid;
	}
	/**
	 * A stored number that the setter can put at any value; it is not linked to any list of
	 * DiaryReply objects.
	 */
	public int getReplycount() {
		return replycount;
	}
	public String getTitle() {
		return title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setDoccount(int doccount) {
		this.doccount = doccount;
	}
	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIspublic(int ispublic) {
		this.ispublic = ispublic;
	}
	public void setMemberid(int memberid) {
		this.memberid = memberid;
	}
	public void setMembername(String membername) {
		this.membername = membername;
	}
	public void setMembertype(String membertype) {
		this.membertype = membertype;
	}
	public void setProjectid(int projectid) {
		this.projectid = projectid;
	}
	public void setReplycount(int replycount) {
		this.replycount = replycount;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	

}
