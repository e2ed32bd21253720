package com.bc.widget.filepicker;

import java.io.Serializable;

/**
 * The look of the file selector: color and drawable resource ids, set by the White, Black and
 * Grey themes and resolved through a Context when the selector applies them.
 */
public abstract class ThemeConfig implements Serializable {

	// 背景色
	public int backgroundColor;
	// 文字颜色
	public int textColor;
	// 已选提示栏的背景色
	public int hitBarBackgroundColor;
	// 文件夹图标
	public int folderIcon;
	// 上层目录图标
	public int folderOpenIcon;
	// 文本文件图标
	public int documentIcon;
	// 音频文件图标
	public int audioIcon;
	// 视频文件图标
	public int videoIcon;
	// 其他文件图标
	public int fileIcon;
	// 图像文件图标
	public int imageIcon;
	// 关闭图标
	public int closeIcon;
}
