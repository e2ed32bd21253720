/*
 * Supplies the dark theme. The constructor fills the inherited ThemeConfig fields with resource
 * ids for the background, text and hit-bar colors and for the folder, file-type and close icons.
 * FileSelectorView picks it when themeType is 2.
 */
package com.bc.widget.filepicker;

import com.velmelor.R;

import java.io.Serializable;

public class BlackThemeConfig extends ThemeConfig implements Serializable
{
	public BlackThemeConfig() {
    	this.backgroundColor = R.color.black_bg;
    	this.textColor = R.color.white_text_color;
    	hitBarBackgroundColor = R.color.hitBar_backgroung_black;
    	this.folderIcon = R.drawable.ic_folder_white_48dp;
    	this.folderOpenIcon = R.drawable.ic_folder_open_white_48dp;
    	this.documentIcon = R.drawable.ic_description_white_48dp;
    	this.audioIcon = R.drawable.ic_album_white_48dp;
    	this.videoIcon = R.drawable.ic_theaters_white_48dp;
    	this.fileIcon = R.drawable.ic_insert_drive_file_white_48dp;
    	this.imageIcon = R.drawable.ic_insert_photo_white_48dp;
    	this.closeIcon = R.drawable.ic_close_white_48dp;
	}
}
