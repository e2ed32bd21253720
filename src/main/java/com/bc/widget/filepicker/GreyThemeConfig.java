/*
 * Supplies the grey theme. The constructor fills the inherited ThemeConfig fields with color and
 * icon resource ids for the background, text, hit bar, folders, file types and close button.
 * FileSelectorView picks it when themeType is 3.
 */
package com.bc.widget.filepicker;

import com.velmelor.R;

import java.io.Serializable;

public class GreyThemeConfig extends ThemeConfig implements Serializable
{
	public GreyThemeConfig() {
    	this.backgroundColor = R.color.grey_bg;
    	this.textColor = R.color.grey_text_color;

    	hitBarBackgroundColor = R.color.hitBar_background_grey;

    	this.folderIcon = R.drawable.ic_folder_grey600_48dp;
    	this.folderOpenIcon = R.drawable.ic_folder_open_grey600_48dp;
    	this.documentIcon = R.drawable.ic_description_grey600_48dp;
    	this.audioIcon = R.drawable.ic_album_grey600_48dp;
    	this.videoIcon = R.drawable.ic_theaters_grey600_48dp;
    	this.fileIcon = R.drawable.ic_insert_drive_file_grey600_48dp;
    	this.imageIcon = R.drawable.ic_insert_photo_grey600_48dp;
    	this.closeIcon = R.drawable.ic_close_grey600_48dp;
	}
}
