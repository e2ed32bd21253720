package com.bc.widget.filepicker;

import java.io.Serializable;

/**
 * This class is used to give the required parameters to FileSelectorView
 * First set all the required params then create the selector view
 */
public class SelectorConfig implements Serializable {

	public boolean allowDirectories;
	/**
	 * 文件图标主题：1 白色、2 黑色、3 灰色
	 */
	public int themeType;
	/**
	 * 要显示的文件类型：-1 全部，1 图像、2 文本、3 音频、4 视频、10 自定义
	 */
	public int filterType;
	/**
	 * 是否显示文件而不是只显示文件夹
	 */
	public boolean showFiles;
	/**
	 * 选择器标题
	 */
	public String title;
	/**
	 * 是否显示隐藏文件\文件夹
	 */
	public boolean showHiddenFiles;
	/**
	 * 选择器的根路径
	 */
	public String rootPath;
	/**
	 * 初始路径，在打开程序时打开的初始路径
	 */
	public String initialPath;
	/**
	 * 是否为多选模式
	 */
	public boolean multiSelect;
	/**
	 * 最大选择数目
	 */
	public int maxCount;
	/**
	 * 是否允许创建文件夹
	 */
	public boolean allowCreateFolder;

	/**
	 * 文件类型数组，用户自定义要选择的文件类型，在filterType为10后才生效
	 */
	public String[] customExtensions;

	/**
	 * Defaults are the white theme, all file types, files shown, root and start path "/", single
	 * select and up to 100 selections. The selector copies customExtensions only when filterType
	 * is 10.
	 */
	public SelectorConfig(){
		this.allowDirectories = false;
		this.filterType = -1;
		this.themeType = 1;
		this.showFiles = true;
		this.title = "选择文件";
		this.showHiddenFiles = false;
		this.rootPath = "/";
		this.initialPath = "/";
		this.multiSelect = false;
		this.maxCount = 100;
		this.allowCreateFolder = true;
	}
}
