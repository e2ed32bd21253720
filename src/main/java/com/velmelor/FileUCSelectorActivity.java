/*
 * Lists local files by category in a tabbed page. onCreate binds the list, the doc, image and zip
 * tabs and the back button to listener objects, then loads the Doc category. loadFiles locks the
 * tabs and shows the loading layout while a fresh FileLister with a FileSorter fetches page 1. The
 * result is reported to a FileListLoadedListener built on this activity.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bc.adapter.FileListAdapter;
import com.bc.filelist.FileCategory;
import com.bc.filelist.FileLister;
import com.bc.filelist.FileSorter;
import com.bc.widget.CustomListView;
import com.bc.widget.LoadingDataLayout;

import java.util.ArrayList;
import java.util.List;

public class FileUCSelectorActivity extends BaseActivity {
	
	Context context;
	Class intentClass;

	private TextView titleText;
	private RadioGroup tabGroup;
	RadioButton docTab;
	RadioButton imgTab;
	RadioButton zipTab;
	private ImageView backButton;
	LoadingDataLayout noDataLayout;
	CustomListView fileListView;
	View footerView;
	FileListAdapter fileAdapter;
	private FileLister fileLoader;
	
	List allFiles=new ArrayList();
	private List zipFiles=new ArrayList();
	private List docFiles=new ArrayList();
	
	/**
	 * Comma-separated extensions covering common image, office and PDF files.
	 */
	private String allowedExtensions="jpg,jpeg,png,bmp,gif,doc,docx,xls,xlsx,pdf,ppt,pptx";
	
	private boolean zipLoaded=false;
	private boolean docLoaded=false;
	private boolean imgLoaded=false;
	
	/**
	 * Starts as true because onCreate begins a load right away.
	 */
	boolean loading=true;
	
	//分页数据
	int pageIndex=1;
	
	private View.OnClickListener backListener=new CancelClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener=new FileItemClickListener(this);
	private RadioGroup.OnCheckedChangeListener tabCheckListener=new FileTypeCheckedListener(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        Intent intent=this.getIntent();
		intentClass=intent.getClass();
        setContentView(R.layout.file_uc_selector);
        fileListView = (CustomListView) findViewById(R.id.file_listView);
        
        titleText=(TextView)findViewById(R.id.titleText);
        backButton=(ImageView)findViewById(R.id.backBt);
        noDataLayout=(LoadingDataLayout)findViewById(R.id.noDataRL);
        
    	tabGroup=(RadioGroup) findViewById(R.id.rg_tab);
    	zipTab=(RadioButton)findViewById(R.id.tab_zip);
    	docTab=(RadioButton)findViewById(R.id.tab_doc);
    	imgTab=(RadioButton)findViewById(R.id.tab_img);
    	
        footerView = LayoutInflater.from(context).inflate(R.layout.pulllist_footer, null);
		
        fileListView.setOnItemClickListener(itemClickListener);
        tabGroup.setOnCheckedChangeListener(tabCheckListener);
        backButton.setOnClickListener(backListener);
    	loadFiles(FileCategory.Doc);
    }   
    
    /*
     * 异步加载文件
     */
    void loadFiles(FileCategory fileCategory){
    	// All three tabs are disabled so that switching category cannot start a second load while
    	// one is running. loadFiles itself never re-enables the tabs or clears loading; that is
    	// left to whatever handles the result.
    	loading=true;
    	docTab.setEnabled(false);
    	imgTab.setEnabled(false);
    	zipTab.setEnabled(false);
    	noDataLayout.showLoading();
    	// Each call replaces the previous FileLister with a new one, and page 1 is always
    	// requested here.
    	fileLoader=new FileLister(context, new FileSorter());
    	fileLoader.load(fileCategory, 1, new FileListLoadedListener(this));
    }
}
