/*
 * Records one praise: which member, with that member's avatar, praised which post (bbsid), and
 * when. The id is a long while bbsid and memberid are ints, and the setters take those widths as
 * they are.
 */
package com.bc.bean;

//点赞
public class BbsPraise {
	private long id;
	//会员编号
	private int memberid;
	//头像
	private String avatar;
	//内容编号
	private int bbsid;
	//创建时间
	private String createtime;
	public String getAvatar() {
		return avatar;
	}
	public int getBbsid() {
		return bbsid;
	}
	public String getCreatetime() {
		return createtime;
	}
	public long getId() {
		return id;
	}
	public int getMemberid() {
		return memberid;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setBbsid(int bbsid) {
		this.bbsid = bbsid;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setMemberid(int memberid) {
		this.memberid = memberid;
	}
	
}
