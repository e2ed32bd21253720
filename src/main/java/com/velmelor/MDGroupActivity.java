/*
 * Edits one project group: onCreate reads ProjectID and GroupID, binds the form views and
 * listeners, then starts GroupLoadTask with "GetGroup". bindGroupData fills the form from
 * groupJson and shows or hides optional sections by the JSON flags. It also builds the selection
 * dialogs that the click listeners open, each fed by a RequestParams query. buildInputViews then
 * turns the "inputlist" JSON into extra controls, storing each control and, for select types, its
 * dialog on the matching ProjectGroupInputCustom. finish dismisses every dialog built this way
 * before closing.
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

public class MDGroupActivity extends BaseActivity {
	TextView depView,teacherView,orgView,subjectTypeView;
	CheckBox publicCheckBox;
	Context context;
	LoadingDialog selectDialog;
	MessageDialog listDialog;
	ClearEditText groupNameEdit,descEdit,requirementEdit,fSuTeacherEdit,teacherTelEdit;
	ResponseResult groupResult = new ResponseResult(),saveResult;
	/**
	 * Group data read by bindGroupData and buildInputViews; while it is null, bindGroupData does
	 * nothing.
	 */
	JSONObject groupJson;
	JSONArray selectArray = new JSONArray();
	int projectId = 0, groupId = 0;
	private InputMethodManager inputManager;
	LinearLayout inputLayout;
	private LinearLayout cyjhLayout;
	/**
	 * Holds the ProjectGroupInputCustom entries from the last buildInputViews run; finish casts
	 * each element, so other types would throw.
	 */
	List inputList=new ArrayList();
	private LinearLayout groupNameLayout, descLayout, requirementLayout, subjectTypeLayout; // 课题组名称, 描述, 要求，分类布局
	/**
	 * The ids (subjectType, depId, teacherId, orgId) are kept as strings from the JSON, while the
	 * views show the matching names.
	 */
	String groupName,groupDesc,groupRequirement,subjectType,depId,teacherId,orgId,unusedText,fSuTeacher,teacherTel;
	// 显示，是否显示题目, 描述，要求
	int hasTitle,hasDesc,hasRequirement,hasSubjectType,isCyjh;
	// 分类对话框
	GroupSelectDialog categoryDialog,departmentDialog,orgDialog,extraDialog;
	/**
	 * radioDialog and multiSelectDialog are reassigned for every select input, so they hold only
	 * the last one built; each input keeps its own dialog through setDialog.
	 */
	MultiSelectDialog multiSelectDialog;
	GroupSelectDialog radioDialog;
	private Button submitButton;
	private TextView teamerView;
	private TextView titleView;
	private ImageView backView;
	
	private ActionClickListener teacherListener=new TeacherPickClick(this); 
	private ActionClickListener orgListener=new ShowYDialogClick(this);
	private ActionClickListener subjectTypeListener=new ShowCategoryClickListener(this);
	private ActionClickListener depListener=new ShowCollegeClickListener(this);
	public ActionClickListener teamerListener=new GroupNavClickListener(this);
	
	/**提交课题组*/
	private ActionClickListener submitListener=new SaveGroupClickListener(this);
	/**返回*/
	private View.OnClickListener backListener=new CloseClickListener(this);

	/**
	 * Each getString or getInt throws JSONException when its key is missing, which skips the rest
	 * of the method, so later fields, section visibility and the submit button stay as they were.
	 */
	final void bindGroupData(){
		try {

			if (groupJson == null) {
				return;
			}

			/**课题组名*/
			groupName = groupJson.getString("name");
			groupNameEdit.setText(groupName);

			/**研究内容*/
			groupDesc = groupJson.getString("desc");
			descEdit.setText(groupDesc);

			/**研究要求*/
			groupRequirement = groupJson.getString("requirement");
			requirementEdit.setText(groupRequirement);

			/**所属分类*/
			subjectType = groupJson.getString("subjecttype");
			// subjectType keeps the id passed to the category dialog as its current value, while
			// the view shows subjecttypename.
			subjectTypeView.setText(groupJson.getString("subjecttypename"));

			isCyjh=groupJson.getInt("iscyjh");
			/**所属院系*/
			depId = groupJson.getString("sudepid");

			/**所属导师*/
			teacherId = groupJson.getString("suteacherid");

			/**导师联系电话*/
			teacherTel = groupJson.getString("suteachertel");

			/**所属单位*/
			orgId = groupJson.getString("suorgid");

			/**所属院系*/
			depView.setText(groupJson.getString("sudepname"));

			/**所属导师*/
			teacherView.setText(groupJson.getString("suteachername"));

			/**导师联系电话*/
			teacherTelEdit.setText(teacherTel);

			/**所属单位*/
			orgView.setText(groupJson.getString("suorgname"));

			/**外部导师*/
			fSuTeacher = groupJson.getString("fsuteacher");
			fSuTeacherEdit.setText(fSuTeacher);
			// Only ispublic == 1 checks the box; any other number clears it.
			publicCheckBox.setChecked(groupJson.getInt("ispublic") == 1);

			/** 是否显示课题组名*/
			hasTitle= groupJson.getInt("ishastitle");

			/** 课题描述*/
			hasDesc = groupJson.getInt("ishasdesc");

			/**课题要求*/
			hasRequirement = groupJson.getInt("ishasrequirement");

			/**课题分类*/
			hasSubjectType=groupJson.getInt("ishassubjecttype");

			// The flags are tested differently: the title shows only for 1, while description and
			// requirement hide only for 0, so a value of 2 hides the title but shows the other
			// two.
			if (hasTitle == 1) {
				groupNameLayout.setVisibility(View.VISIBLE);
			}
			else {
				groupNameLayout.setVisibility(View.GONE);
			}

			if (hasDesc == 0) {
				descLayout.setVisibility(View.GONE);
			}else{
				descLayout.setVisibility(View.VISIBLE);
			}
				
			if (hasRequirement == 0) {
				requirementLayout.setVisibility(View.GONE);
			} else {
				requirementLayout.setVisibility(View.VISIBLE);
			}

			
			// When subject types are enabled, the layout's visibility is not touched, so it keeps
			// its inflated state; the category dialog is preloaded with the current subjectType
			// and lists categories for projectId.
			if(hasSubjectType==0){
				subjectTypeLayout.setVisibility(View.GONE);
			}else{
				RequestParams categoryParams = new RequestParams();
				categoryParams.setController("project");
				categoryParams.setAction("catelist");
				categoryParams.addParam("projectid", ""+projectId);
				categoryDialog = new GroupSelectDialog(context, "请选择分类", subjectType, categoryParams, new CategorySelectListener(this), null);
				subjectTypeView.setOnClickListener(subjectTypeListener);
			}
			
			// Only isCyjh == 1 shows the department, teacher and organisation pickers; the
			// department and organisation dialogs both query the "sup" controller with the
			// member's school id and start on the stored depId and orgId.
			if(isCyjh==1){
				cyjhLayout.setVisibility(View.VISIBLE);

				RequestParams deptParams = new RequestParams();
				deptParams.setController("sup");
				deptParams.setAction("dropdeplist");
				deptParams.addParam("schoolid", "" + member.getSchoolid());
				departmentDialog = new GroupSelectDialog(context, "请选择学院", depId, deptParams, new CollegeSelectListener2(this), null);
				depView.setOnClickListener(depListener);
				teacherView.setOnClickListener(teacherListener);

				RequestParams orgParams = new RequestParams();
				orgParams.setController("sup");
				orgParams.setAction("droporglist");
				orgParams.addParam("schoolid", "" + member.getSchoolid());
				orgDialog = new GroupSelectDialog(context, "请选择所属单位", orgId, orgParams, new UnitSelectListener(this), null);
				orgView.setOnClickListener(orgListener);
				
			}else{
				cyjhLayout.setVisibility(View.GONE);
			}
			/**构建扩展输入控件*/
			buildInputViews();
			// The submit button becomes visible only after every step above succeeds, which also
			// enables Enter-to-submit in onKeyDown.
			submitButton.setVisibility(View.VISIBLE);
		}catch(JSONException e){
			Log.e("MDGroup", e.getMessage());
		}
	}

	/**
	 * Rebuilds the extra controls under inputLayout from groupJson's "inputlist"; any exception,
	 * including a failed parse, is logged and leaves the controls built so far in place.
	 */
	private void buildInputViews(){
		// Old views are removed first so a second call does not duplicate the controls.
		if(inputLayout.getChildCount()>0){
			inputLayout.removeAllViews();
		}

		try{
			// A missing "inputlist" key throws and is caught below; an empty string returns with
			// inputLayout left empty.
			String inputListString = groupJson.getString("inputlist");

			if (groupJson == null||TextUtils.isEmpty(inputListString)) {
				return;
			}

			// inputList is replaced here, so finish only sees the inputs of the latest build.
			inputList =(List)JsonUtils.parseList(inputListString, List.class, ProjectGroupInputCustom.class);
				LinearLayout.LayoutParams params;
				for(Object investigateInput : inputList){
					LinearLayout itemLayout;
					ProjectGroupInputCustom inputCustom=(ProjectGroupInputCustom)investigateInput;
					// inputtype picks the layout: 1 single-line edit, 2 single select, 3 text
					// area, 4 multiple select, 5 agreement checkbox; other values add nothing and
					// leave the control unset.
					switch(inputCustom.getInputtype())
					{
						case 1:
						/*input single*/
							params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							params.setMargins(0, 1, 0, 0);
							itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.edittext,null);
							// Child indexes follow the inflated layout, with the label at 0 and
							// the editor at 1; the input's id becomes the view id.
							ClearEditText inputText = (ClearEditText)itemLayout.getChildAt(1);
							TextView inputLabel=(TextView)itemLayout.getChildAt(0);
							inputLabel.setText(inputCustom.getPlaceholder());
							inputText.setId(inputCustom.getId());
							inputText.setText(inputCustom.getValue());
							itemLayout.setLayoutParams(params);
							inputLayout.addView(itemLayout);
							inputCustom.setControl(inputText);
							break;
						case 2:
						/*input select*/
							params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							params.setMargins(0, 1, 0, 0);
							itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.radiolist, null);
							TextView textValue=(TextView)itemLayout.getChildAt(1);
							// Options come from the input's select JSON; the shown text is the
							// first option whose value equals the stored value, and it stays as
							// inflated when none matches.
							List<SelectListItem> itemList=(List)JsonUtils.parseList(inputCustom.getSelect(), List.class, SelectListItem.class);
							String placeholder=inputCustom.getInputname();
							radioDialog=new GroupSelectDialog(context, placeholder, inputCustom.getValue(),new CustomInputSelectListener(this,textValue,inputCustom),null);
							radioDialog.setItems(itemList);
							textValue.setId(inputCustom.getId());
							TextView text= (TextView)itemLayout.getChildAt(0);
							text.setText(inputCustom.getPlaceholder());

							for(SelectListItem item : itemList){
								if(item.getValue().equals(inputCustom.getValue())){
									textValue.setText(item.getText());
									break;
								}
							}
							itemLayout.setLayoutParams(params);
							textValue.setOnClickListener(new DialogShowClickListener(this));
							inputLayout.addView(itemLayout);
							inputCustom.setControl(textValue);
							inputCustom.setDialog(radioDialog);
							break;
						case 3:
						/*input text*/
							params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							params.setMargins(0, 1, 0, 0);
							itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.edittextarea, null);
							ClearEditText areaText = (ClearEditText)itemLayout.getChildAt(0);
							areaText.setHint(inputCustom.getPlaceholder());
							areaText.setId(inputCustom.getId());
							areaText.setText(inputCustom.getValue());
							itemLayout.setLayoutParams(params);
							inputLayout.addView(itemLayout);
							inputCustom.setControl(areaText);
							break;
						case 4:
						/*input multiple select*/
							params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							params.setMargins(0, 1, 0, 0);
							itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.multiselectlist, null);
							TextView multiSelectValue=(TextView)itemLayout.getChildAt(1);
							List<SelectListItem> multiItemList=(List)JsonUtils.parseList(inputCustom.getSelect(), List.class, SelectListItem.class);
							// If the options fail to parse to a list, the break leaves the switch
							// before any view is added or any control is set.
							if(multiItemList==null){
								break;
							}
							String multiPlaceholder=inputCustom.getInputname();
							multiSelectDialog=new MultiSelectDialog(context, multiPlaceholder, inputCustom.getValue(),new InputValuePickCallback(this,multiSelectValue,inputCustom),null);
							multiSelectDialog.setItems(multiItemList);
							multiSelectValue.setId(inputCustom.getId());
							TextView multipletext= (TextView)itemLayout.getChildAt(0);
							multipletext.setText(inputCustom.getPlaceholder());
							if(!TextUtils.isEmpty(inputCustom.getValue())){
								// The stored value is a comma-separated list of option values
								// mapped to their texts, and values with no option are dropped.
								// For "2,5" with options 2→A and 5→B, the loop builds "A,B," and
								// the trim below gives "A,B".
								String[] selectedArray=inputCustom.getValue().split(",");
								String displayText="";
								for(String selectedText : selectedArray){
									for(SelectListItem item : multiItemList){
										if(item.getValue().equals(selectedText)){
											displayText+=item.getText()+",";
											break;
										}
									}
								}
								if(displayText.length()>0){
									displayText=displayText.substring(0,displayText.lastIndexOf(','));
								}
								multiSelectValue.setText(displayText);

							}
							itemLayout.setLayoutParams(params);
							multiSelectValue.setOnClickListener(new ShowPickerClick(this));
							inputLayout.addView(itemLayout);
							inputCustom.setControl(multiSelectValue);
							inputCustom.setDialog(multiSelectDialog);
							break;
						case 5:
						/*input agreement*/
							params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							params.setMargins(0, 5, 0, 4);
							CheckBox agreeCheckbox = (CheckBox)LayoutInflater.from(context).inflate(R.layout.checkbox, null);
							agreeCheckbox.setText(inputCustom.getInputname());
							agreeCheckbox.setId(inputCustom.getId());

							if(TextUtils.isEmpty(inputCustom.getValue())){
								agreeCheckbox.setChecked(false);
							}else{
								agreeCheckbox.setChecked(inputCustom.getValue().equals("1"));
							}
							agreeCheckbox.setLayoutParams(params);
							inputLayout.addView(agreeCheckbox);
							inputCustom.setControl(agreeCheckbox);
							break;
						default:
							break;
					}
				}
		}catch(Exception ex){
			Log.e("MDGroup",ex.getMessage());
		}
	}
	/**
	 * Dismisses every dialog this screen may have built before closing; select dialogs are reached
	 * through inputList because the shared radioDialog and multiSelectDialog fields keep only the
	 * last one.
	 */
	@Override
	public void finish() {
		if(categoryDialog!=null){
			categoryDialog.dismiss();
		}
		if(departmentDialog!=null){
			departmentDialog.dismiss();
		}
		if(orgDialog!=null){
			orgDialog.dismiss();
		}
		if(extraDialog!=null){
			extraDialog.dismiss();
		}
		for(Object investigateInput : inputList){
			ProjectGroupInputCustom inputCustom=(ProjectGroupInputCustom)investigateInput;
			if(inputCustom.getInputtype()==2||inputCustom.getInputtype()==4){
				if(inputCustom.getDialog()!=null){
					inputCustom.getDialog().dismiss();
				}
			}
		}

		super.finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		Intent currentIntent = getIntent();
	    projectId = currentIntent.getIntExtra("ProjectID", 0);
	    groupId = currentIntent.getIntExtra("GroupID", 0);
	    // Both extras default to 0, so a missing ID leaves through exitToMain before
	    // setContentView and no view field is set.
	    if (projectId == 0 || groupId == 0) {
	    	exitToMain();
	    	return;
	    }
	    setContentView(R.layout.activity_md_group);
	    inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
	    titleView = (TextView)findViewById(R.id.titleText);
	    teamerView=(TextView)findViewById(R.id.teamerBt);
	    groupNameEdit=(ClearEditText)findViewById(R.id.groupNameEdit);
	    descEdit=(ClearEditText)findViewById(R.id.descEdit);
	    requirementEdit=(ClearEditText)findViewById(R.id.requirementEdit);
	    fSuTeacherEdit=(ClearEditText)findViewById(R.id.fSuTeacherEdit);
	    teacherTelEdit=(ClearEditText)findViewById(R.id.suTeacherTelEdit);
	    subjectTypeView=(TextView)findViewById(R.id.subjectTypeText);
	    cyjhLayout=(LinearLayout)findViewById(R.id.cyjhLay);
	    groupNameLayout = (LinearLayout)findViewById(R.id.groupNameLL);
	    descLayout = (LinearLayout)findViewById(R.id.descLL);
	    requirementLayout = (LinearLayout)findViewById(R.id.requirementLL);
	    subjectTypeLayout = (LinearLayout)findViewById(R.id.subjectTypeLL);
	    inputLayout=(LinearLayout)findViewById(R.id.inputLayout);
	    depView=(TextView)findViewById(R.id.suDepIDText);
	    publicCheckBox=(CheckBox)findViewById(R.id.isPublicCheckBox);
	    teacherView=(TextView)findViewById(R.id.suTeacherIDText);
	    orgView=(TextView)findViewById(R.id.suOrgIDText);
	    backView = (ImageView)findViewById(R.id.backBt);
		backView.setOnClickListener(backListener);
		teamerView.setOnClickListener(teamerListener);
		submitButton=(Button)findViewById(R.id.submitBt);
		submitButton.setOnClickListener(submitListener);
		// Loading starts only after every view and listener is bound.
		GroupLoadTask loadTask = new GroupLoadTask(this);
	    loadTask.execute("GetGroup");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Enter submits only while the submit button is visible, which bindGroupData sets after a
		// full bind; otherwise the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_ENTER && submitButton.getVisibility() == View.VISIBLE) {
			submitButton.performClick();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A press that no view consumed hides the soft keyboard of the focused view before default
		// handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}
