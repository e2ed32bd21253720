package com.bc.bean;

/**
 * One picture of a forum post (the post's imglist, bbs/imglist).
 */
public class BbsImg {

	// 图片路径
	private String img;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
