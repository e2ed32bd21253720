package com.bc.bean;

/**
 * A file attached to a diary (the doclist of diary/info).
 */
public class DiaryDoc {

	// 文件名称
	private String name;
	// 文件路径
	private String path;
	// 文件类型
	private String doctype;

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
}
