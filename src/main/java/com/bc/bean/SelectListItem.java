package com.bc.bean;

/**
 * One choice of a select dialog: the value that is stored or sent, and the text that is shown.
 * JsonUtils fills it from {"value": ..., "text": ...}.
 */
public class SelectListItem {
	private String value = "";
	private String text = "";

	public SelectListItem() {
	}

	public SelectListItem(String value, String text) {
		this.value = value;
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
