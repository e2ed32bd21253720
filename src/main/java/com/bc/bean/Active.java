/*
 * Plain data holder for one activity record, with a getter and setter for each field and no
 * checks, so any value passes through unchanged. Begin and end times are kept as strings, not
 * parsed dates, and the sign-up count and the limit are separate ints that the class never
 * compares.
 */
package com.bc.bean;

public class Active {
	private int id;// 活动编号
	private int status;// 活动状态
	private String createuser;// 创建者
	private String title;// 活动标题
	private String begintime;// 开始时间
	private String endtime;// 结束时间
	private String address;// 地址
	private String img;// 活动图片
	/**
	 * Nothing here stops applynum from going past limit; any such rule has to live with whoever
	 * calls the setters.
	 */
	private int limit;// 人数限制
	private int applynum;// 报名人数
	private String info;// 活动详情
	private int ishot;// 是否是热门活动
	
	/**
	 * Starts as an empty string, not null, so reading the sign-up list before any setter runs
	 * gives "". Every other String field starts null.
	 */
	private String applylist="";//报名列表

	public String getAddress() {
		return address;
	}

	public String getApplylist() {
		return applylist;
	}

	public int getApplynum() {
		return applynum;
	}

	public String getBegintime() {
		return begintime;
	}

	public String getCreateuser() {
		return createuser;
	}

	public String getEndtime() {
		return endtime;
	}

	public int getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getInfo() {
		return info;
	}

	public int getIshot() {
		return ishot;
	}

	public int getLimit() {
		return limit;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setApplylist(String applylist) {
		this.applylist = applylist;
	}

	public void setApplynum(int applynum) {
		this.applynum = applynum;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public void setCreateuser(String createuser) {
		this.createuser = createuser;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setIshot(int ishot) {
		this.ishot = ishot;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
