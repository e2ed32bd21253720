package com.bc.bean;

/**
 * A news item of a contest (project/noticelist).
 */
public class ProjectNotice {

	// 新闻编号
	private int id;
	// 标题
	private String title;
	// 发布时间
	private String createtime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
}
