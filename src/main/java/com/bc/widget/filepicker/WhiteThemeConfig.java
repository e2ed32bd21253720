/*
 * Supplies the light theme used for themeType 1, which SelectorConfig sets by default. The
 * constructor fills the inherited ThemeConfig fields with color and icon resource ids.
 */
package com.bc.widget.filepicker;

import com.velmelor.R;

import java.io.Serializable;

public class WhiteThemeConfig extends ThemeConfig implements Serializable
{
	public WhiteThemeConfig()
	{
		this.backgroundColor = R.color.white_bg;
		this.textColor = R.color.black_text_color;

		hitBarBackgroundColor = R.color.hitBar_background_white;

		this.folderIcon = R.drawable.ic_folder_black_48dp;
		this.folderOpenIcon = R.drawable.ic_folder_open_black_48dp;
		this.documentIcon = R.drawable.ic_description_black_48dp;
		this.audioIcon = R.drawable.ic_album_black_48dp;
		this.videoIcon = R.drawable.ic_theaters_black_48dp;
		this.fileIcon = R.drawable.ic_insert_drive_file_black_48dp;
		this.imageIcon = R.drawable.ic_insert_photo_black_48dp;
		this.closeIcon = R.drawable.ic_close_black_48dp;
	}
}
