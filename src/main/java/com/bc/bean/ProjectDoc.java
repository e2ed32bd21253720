/*
 * Describes one contest document, with every field kept as text, so a key sent as a number is read
 * as its text by a String-field reader such as JsonUtils.
 */
package com.bc.bean;

/**
 * A document of a contest (project/doclist).
 */
public class ProjectDoc {

	// 文件名称
	private String name;
	// 文件路径
	private String path;
	// 文件类型
	private String doctype;
	// 文件大小
	private String size;
	// 更新时间
	private String createtime;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDoctype() {
		return doctype;
	}

	public void setDoctype(String doctype) {
		this.doctype = doctype;
	}

	/**
	 * size is the text as given, not a byte count this class can compare or add up.
	 */
	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
}
