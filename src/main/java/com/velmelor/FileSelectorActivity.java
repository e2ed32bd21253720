/*
 * Hosts a FileSelectorView configured by a serialized SelectorConfig taken from the "fileConfig"
 * extra. When that extra is missing or cannot be read, a default config is used instead. A
 * multi-select config gets a confirm listener and a single-select config gets a per-file listener.
 * The view's root becomes the content view.
 */
package com.velmelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bc.widget.filepicker.FileSelectorView;
import com.bc.widget.filepicker.SelectorConfig;

/**
 * 文件选择器
 *
 */
public class FileSelectorActivity extends Activity {
	private FileSelectorView fileSelector;
	private SelectorConfig fileConfig;
	Class intentClass;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent=this.getIntent();
		intentClass=intent.getClass();
		if(intent!=null){
			try{
				fileConfig= (SelectorConfig)intent.getSerializableExtra("fileConfig");
			}catch(Exception e){
				e.printStackTrace();
				fileConfig=new SelectorConfig();
			}
		}	
		if(fileConfig==null){
			fileConfig=new SelectorConfig();
		}
		fileSelector=new FileSelectorView(this,fileConfig);
		fileSelector.setBackListener(new CancelSelectListener(this));
		// Only one of the two selection listeners is installed, and multiSelect decides which.
		if(fileConfig.multiSelect){
			fileSelector.setConfirmListener(new MultiSelectListener(this));
		}
		else{
			fileSelector.setFileSelectedListener(new SingleSelectListener(this));
		}
		setTitle(fileConfig==null?"选择文件":fileConfig.title);
		setContentView(fileSelector.getRootView());
	}
}
