/*
 * Shows and edits one record of a project, chosen by the ProjectID and InvID extras; without both,
 * the screen exits to main. onCreate finds the views, attaches listeners and starts a load task.
 * bindInfo copies the JSON in info into the fixed fields, shows or hides optional sections by
 * server flags and creates their picker dialogs. buildInputs then adds one row per server-defined
 * custom input and stores each created view and dialog on its input object. The submit button is
 * made visible only after binding succeeds, and finish dismisses every dialog that was created.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.bean.SelectListItem;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.bc.util.JsonUtils;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ClearEditText;
import com.bc.widget.GroupSelectDialog;
import com.bc.widget.LoadingDialog;
import com.bc.widget.MessageDialog;
import com.bc.widget.MultiSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MDIndividualActivity extends BaseActivity {

	LinearLayout inputLayout;
	
	private TextView titleText;
	EditText titleEdit;
	EditText descEdit;
	TextView subjectTypeText;
	
	EditText fSuTeacherEdit;
	EditText suTeacherTelEdit;
	
	private LinearLayout cyjhLayout;
	private LinearLayout titleLayout;
	private LinearLayout descLayout;
	private LinearLayout subjectTypeLayout;
	
	TextView depText;
	CheckBox isPublicCheckBox;
	TextView teacherText;
	TextView orgText;
	private Button submitButton;
	
	private ImageView backButton;
	MessageDialog unusedDialog;
	LoadingDialog unusedPopup;
	private InputMethodManager inputMethodManager;
	
	Context context;
	/**
	 * Server record for this entry; bindInfo returns without effect while it is null.
	 */
	JSONObject info;
	/**
	 * Both IDs come from the launching intent, where 0 means absent, and onCreate exits when
	 * either is 0. projectId is also sent with the category list request.
	 */
	private int projectId = 0;
	int invId = 0;
	/**
	 * Copied from iscyjh; only the value 1 reveals the department, teacher and organisation
	 * section and attaches its pickers.
	 */
	int cyjhFlag = 0;
	
	GroupSelectDialog singleSelectDialog;
	GroupSelectDialog subjectTypeDialog;
	GroupSelectDialog deptDialog;
	MultiSelectDialog multiSelectDialog;
	GroupSelectDialog teacherDialog;
	GroupSelectDialog orgDialog;
	
	String title;
	String desc;
	String subjectType;
	String depId;
	String teacherId;
	String suTeacherTel;
	String orgId;
	String fSuTeacher;
	String unusedText;
	
	/**
	 * Server flags for the optional title, description and subject type rows. The title needs
	 * exactly 1 to show, while the other two are hidden only by 0.
	 */
	int hasTitle;
	int hasDesc;
	private int hasSubjectType;
	
	ResponseResult responseResult;
	ResponseResult pendingResult;
	/**
	 * Raw list; after buildInputs it holds ProjectGroupInputCustom objects, each carrying its
	 * control and, for select types, its dialog. finish iterates it, so it starts as an empty list
	 * rather than null.
	 */
	List inputs = new ArrayList();
	JSONArray jsonValues = new JSONArray();
	
	private ActionClickListener teacherSelectListener = new IndividualTeacherClick(this);
	
	private ActionClickListener orgSelectListener = new ShowSDialogClick(this);
	private ActionClickListener subjectTypeListener = new ShowCategoryDialogClick(this);
	private ActionClickListener deptSelectListener = new ShowCollegeDialogClick(this);
	private ActionClickListener submitListener = new IndividualSubmitClick(this);
	private View.OnClickListener backListener = new IndividualRefreshClick(this);
	
	/**
	 * Fills every fixed field from info inside one try block. A missing key or wrong type throws
	 * JSONException, which is only logged, so later fields, dialogs and custom inputs stay unset
	 * and submit is not made visible.
	 */
	final void bindInfo() {
		if (info != null) {
			try {
				title = info.getString("title");
				titleEdit.setText(title);
				desc = info.getString("desc");
				descEdit.setText(desc);
				subjectType = info.getString("subjecttype");
				subjectTypeText.setText(info.getString("subjecttypename"));
				cyjhFlag = info.getInt("iscyjh");
				depId = info.getString("sudepid");
				teacherId = info.getString("suteacherid");
				suTeacherTel = info.getString("suteachertel");
				orgId = info.getString("suorgid");
				depText.setText(info.getString("sudepname"));
				teacherText.setText(info.getString("suteachername"));
				suTeacherTelEdit.setText(suTeacherTel);
				orgText.setText(info.getString("suorgname"));
				fSuTeacher = info.getString("fsuteacher");
				fSuTeacherEdit.setText(fSuTeacher);
				// Only an ispublic of exactly 1 ticks the box; 0 or any other number clears it.
				isPublicCheckBox.setChecked(info.getInt("ispublic") == 1);
				hasTitle = info.getInt("ishastitle");
				hasDesc = info.getInt("ishasdesc");
				hasSubjectType = info.getInt("ishassubjecttype");
				// The visibility rules differ: ishastitle 2 hides the title, but ishasdesc 2 shows
				// the description.
				if (hasTitle == 1) titleLayout.setVisibility(LinearLayout.VISIBLE);
				else titleLayout.setVisibility(LinearLayout.GONE);
				if (hasDesc == 0) descLayout.setVisibility(LinearLayout.GONE);
				else descLayout.setVisibility(LinearLayout.VISIBLE);
				// With a non-zero flag the subject type row keeps the layout's visibility and
				// gains a category picker. The picker loads project/catelist for this projectId
				// and is preselected with the current subjectType.
				if (hasSubjectType == 0) subjectTypeLayout.setVisibility(LinearLayout.GONE);
				else {
					RequestParams params = new RequestParams();
					params.setController("project");
					params.setAction("catelist");
                    params.addParam("projectid",projectId+"");
					subjectTypeDialog = new GroupSelectDialog(context,"\u8bf7\u9009\u62e9\u5206\u7c7b",subjectType,params,new CategorySelectCallback(this),null);
					subjectTypeText.setOnClickListener(subjectTypeListener);
				}
				// The dept and org pickers both ask the sup controller for lists scoped to the
				// member's school and are preselected with depId and orgId. The teacher row gets
				// its click listener only in this branch too.
				if(cyjhFlag==1) {
					cyjhLayout.setVisibility(LinearLayout.VISIBLE);
					RequestParams params = new RequestParams();
			        params.setController("sup");
			        params.setAction("dropdeplist");
				    params.addParam("schoolid", member.getSchoolid()+"");
				     
				    //学院选择对话框
			        deptDialog = new GroupSelectDialog(context,"\u8bf7\u9009\u62e9\u5b66\u9662",depId,params,new CollegeSelectCallback(this),null);
			 
			        depText.setOnClickListener(deptSelectListener);
			        teacherText.setOnClickListener(teacherSelectListener);
					
					// The org list gets its own RequestParams object; the one already passed to
					// deptDialog is left untouched.
					params = new RequestParams();
			        params.setController("sup");
			        params.setAction("droporglist");
				    params.addParam("schoolid", member.getSchoolid()+"");
				     
				    //单位选择对话框
			        orgDialog = new GroupSelectDialog(context,"\u8bf7\u9009\u62e9\u6240\u5c5e\u5355\u4f4d",orgId,params,new UnitSelectCallback(this),null);
			 
			        orgText.setOnClickListener(orgSelectListener);
				}else cyjhLayout.setVisibility(LinearLayout.GONE);
				// Custom inputs are built only after every fixed field parsed, and submit is shown
				// only after that.
				this.buildInputs();
				this.submitButton.setVisibility(Button.VISIBLE);
			} catch (JSONException e) {
				Log.e("MDIndividual", e.getMessage());
			}
			
		}
	}
	
	/**
	 * Rebuilds inputLayout from the inputlist JSON string. Each entry is inflated by inputtype,
	 * labelled with its placeholder, given the input's id as view id, prefilled with its value and
	 * recorded through setControl. Types other than 1 to 5 add nothing. Any exception stops the
	 * loop, and rows already added stay in place.
	 */
	@SuppressWarnings("unchecked")
	private void buildInputs() {
		// Clearing first keeps a second call from duplicating rows.
		if(this.inputLayout.getChildCount()>0)this.inputLayout.removeAllViews();
		try {
			String temp = info.getString("inputlist");
			if (info != null && !TextUtils.isEmpty(temp)) {
				// Replaces any list from an earlier call with freshly parsed
				// ProjectGroupInputCustom objects.
				this.inputs = JsonUtils.parseList(temp,List.class, ProjectGroupInputCustom.class);
				for (ProjectGroupInputCustom input : (List<ProjectGroupInputCustom>) inputs) {
					switch(input.getInputtype()) {
					// Type 1 is a one-line edit. The layout's child 0 must be the label and child
					// 1 the ClearEditText, because the casts depend on that order.
					case 1:
						//编辑框
						LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						params1.setMargins(0,1,0,0);
						LinearLayout item1 = (LinearLayout)LayoutInflater.from(context).
					    		inflate(R.layout.edittext, null);
						ClearEditText input1 = (ClearEditText)item1.getChildAt(1);
						TextView text1 = (TextView)item1.getChildAt(0);
						text1.setText(input.getPlaceholder());
						input1.setId(input.getId());
						input1.setText(input.getValue());
						
						item1.setLayoutParams(params1);
						this.inputLayout.addView(item1);
						input.setControl(input1);
						break;
					// Type 2 is a single choice whose options come from the input's select JSON.
					// If they parse to null, the whole row is skipped and the input gets no
					// control or dialog.
					case 2:
						/*单选*/
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(0,1,0,0);
		                LinearLayout item = (LinearLayout)LayoutInflater.from(context).
		                		inflate(R.layout.radiolist, null);
		                TextView picker =  (TextView)item.getChildAt(1);
		                List<SelectListItem> slist = JsonUtils.parseList(input.getSelect(),List.class, SelectListItem.class);
		                if(slist!=null){
		                String title = input.getInputname();
		                // The singleSelectDialog field is overwritten for each input, so every
		                // dialog is kept on its own input through setDialog.
		                this.singleSelectDialog = new GroupSelectDialog(context,title,input.getValue(),
	                			new IndividualPickerCallback(this,picker,input),null);
		                singleSelectDialog.setItems(slist);
		                picker.setId(input.getId());
		                TextView text =  (TextView)item.getChildAt(0);
		                text.setText(input.getPlaceholder());
		                // Shows the text of the first option whose value equals the stored value.
		                // For example, value "3" with options 3=Yes and 4=No shows Yes; an
		                // unmatched value leaves the picker text unchanged.
		                for(SelectListItem slit:slist) {
		                	if(slit.getValue().equals(input.getValue())) {
		                		picker.setText(slit.getText());
		                		break;
		                	}
		                }
		                item.setLayoutParams(params);
		                picker.setOnClickListener(new ShowODialogClick(this));
		                inputLayout.addView(item);
		                input.setControl(picker);
		                input.setDialog(singleSelectDialog);
		                }
						break;
					// Type 3 is a text area. Its ClearEditText is child 0, and the placeholder
					// becomes its hint instead of a separate label.
					case 3:
						//编辑框
						LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						params3.setMargins(0,1,0,0);
						LinearLayout item3 = (LinearLayout)LayoutInflater.from(context).
					    		inflate(R.layout.edittextarea, null);
						ClearEditText input3 = (ClearEditText)item3.getChildAt(0);
						input3.setHint(input.getPlaceholder());
						input3.setId(input.getId());
						input3.setText(input.getValue());
						item3.setLayoutParams(params3);
						this.inputLayout.addView(item3);
						input.setControl(input3);
						break;
					// Type 4 is a multiple choice and follows the same skip-on-null options rule
					// as type 2.
					case 4:
						/*多选*/
						LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						params4.setMargins(0,1,0,0);
		                LinearLayout item4 = (LinearLayout)LayoutInflater.from(context).
		                		inflate(R.layout.multiselectlist, null);
		                TextView picker2 =  (TextView)item4.getChildAt(1);
		                List<SelectListItem> slist2 = JsonUtils.parseList(input.getSelect(),List.class, SelectListItem.class);
		                if(slist2!=null){
		                    String title2 = input.getInputname();
		                	this.multiSelectDialog = new MultiSelectDialog(context,title2,input.getValue(),
		                			new IndividualOptionCallback(this,picker2,input),null);
		                	multiSelectDialog.setItems(slist2);
		                	picker2.setId(input.getId());
		                	TextView text2 =  (TextView)item4.getChildAt(0);
		                	text2.setText(input.getPlaceholder());
		                	if(!TextUtils.isEmpty(input.getValue())) {
		                		// The stored value is a comma-separated list of option values.
		                		// Each maps to its option text in stored order, unmatched values
		                		// are dropped, and the trailing comma is cut. For example, value
		                		// "2,9,5" with options 2=A and 5=B gives "A,B".
		                		String[] option = input.getValue().split(",");
		                		String selTitleText = "";
		                		for(String opt:option) {
		                			for(SelectListItem slit:slist2) {
		                				if(slit.getValue().equals(opt)) {
		                					selTitleText+=slit.getText()+",";
		                					break;
		                				}
		                			}
		                		}
		                		// The guard is needed because, when nothing matched, lastIndexOf
		                		// returns -1 and substring would throw.
		                		if(selTitleText.length()>0)selTitleText = selTitleText.substring(0, selTitleText.lastIndexOf(','));
		                		picker2.setText(selTitleText);
		                	}
		                	
		                	item4.setLayoutParams(params4);
		                	picker2.setOnClickListener(new ShowTDialogClick(this));
		                	inputLayout.addView(item4);
		                	input.setControl(picker2);
		                	input.setDialog(this.multiSelectDialog);
		                }
						break;
					// Type 5 is a bare checkbox labelled with the input name. It is checked only
					// for the value "1"; an empty or any other value leaves it unchecked.
					case 5:
						/*复选*/
						LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						params5.setMargins(0,5,0,4);
	                	CheckBox ckb = (CheckBox)LayoutInflater.from(context).
	                			inflate(R.layout.checkbox, null);
	                    ckb.setText(input.getInputname());
	                    ckb.setId(input.getId());
	                    if(TextUtils.isEmpty(input.getValue()))ckb.setChecked(false);
	                    else ckb.setChecked((input.getValue().equals("1")?true:false));
	                    ckb.setLayoutParams(params5);
	                    inputLayout.addView(ckb);
	                    input.setControl(ckb);
	                    break;
	                default:break;
					}
				}
			}
		} catch(Exception e) {
			Log.e("MDInv",e.getMessage());
		}
	}

	/**
	 * Dismisses every dialog this screen may have created before finishing, so none stays attached
	 * to the closing window. Among custom inputs, only types 2 and 4 hold dialogs.
	 */
	@Override
	public void finish() {
		if(subjectTypeDialog!=null)subjectTypeDialog.dismiss();
		if(deptDialog!=null)deptDialog.dismiss();
		if(orgDialog!=null)orgDialog.dismiss();
		if(teacherDialog!=null)teacherDialog.dismiss();
		for (ProjectGroupInputCustom input : (List<ProjectGroupInputCustom>) inputs) {
			switch(input.getInputtype()) {
        	case 2:
        	case 4:
        		if (input.getDialog()!=null) input.getDialog().dismiss(); 
        		break;
        	default:break;
        	}
		}
		super.finish();
	}

	/**
	 * Views are found only when both IDs are present. Otherwise exitToMain runs before
	 * setContentView, and none of the view fields are set.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		Intent intent = getIntent();
		//项目ID
		projectId = intent.getIntExtra("ProjectID", 0);
		invId = intent.getIntExtra("InvID", 0);
		if(projectId!=0 && invId!=0) {
			setContentView(R.layout.activity_md_individual);
			
			inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			titleText = (TextView)findViewById(R.id.titleText);
			titleEdit = (EditText)findViewById(R.id.titleEdit);
			descEdit = (EditText)findViewById(R.id.descEdit);
			fSuTeacherEdit = (EditText)findViewById(R.id.fSuTeacherEdit);
			suTeacherTelEdit = (EditText)findViewById(R.id.suTeacherTelEdit);
			
			subjectTypeText = (TextView)findViewById(R.id.subjectTypeText);
			
			cyjhLayout = (LinearLayout)findViewById(R.id.cyjhLay);
			
			titleLayout = (LinearLayout)findViewById(R.id.titleLL);
			descLayout = (LinearLayout)findViewById(R.id.descLL);
			subjectTypeLayout = (LinearLayout)findViewById(R.id.subjectTypeLL);
			
			inputLayout = (LinearLayout)findViewById(R.id.inputLayout);
			
			depText = (TextView)findViewById(R.id.suDepIDText);
			isPublicCheckBox = (CheckBox)findViewById(R.id.isPublicCheckBox);
			teacherText = (TextView)findViewById(R.id.suTeacherIDText);
			orgText = (TextView)findViewById(R.id.suOrgIDText);
			backButton = (ImageView)findViewById(R.id.backBt);
			backButton.setOnClickListener(backListener);
			submitButton = (Button)findViewById(R.id.submitBt);
			submitButton.setOnClickListener(submitListener);
	        
			//加载信息
			IndividualLoadTask loadTask = new IndividualLoadTask(this);
			// The load task starts only after every view field is assigned, since bindInfo
			// dereferences them without null checks.
			String[] task = {"GetInv"};
			loadTask.execute(task);
		} else this.exitToMain();
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		// While submit is visible, Enter is consumed and clicks the button.
		// Otherwise the key gets default handling.
		if(keyCode==KeyEvent.KEYCODE_ENTER&&submitButton.getVisibility()==Button.VISIBLE) {
	        submitButton.performClick();
			return true; 
        }else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Receives only touches that no view consumed. On a down event it hides the focused view's
	 * soft keyboard, and HIDE_NOT_ALWAYS leaves alone a keyboard that was opened explicitly.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			if(this.getCurrentFocus()!=null&&this.getCurrentFocus().getWindowToken()!=null) { 
				inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),  
	                InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}
