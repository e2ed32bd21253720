package com.bc.bean;

/**
 * A school as school/search and school/info answer it.
 */
public class School {

	// 学校编号
	private int id;
	// 学校名称
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
