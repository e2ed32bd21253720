/*
 * Form where a student fills in profile details for the project given by the ProjectID extra, with
 * an optional InviteID. onCreate binds the views, attaches click listeners to the gender, college,
 * major and entry-year fields, and starts two ImpInfoTask runs, "GetSchoolInfo" and
 * "GetStudentInfo". showSchool shows the loaded school and turns on the submit button, and
 * fillForm copies the loaded student into the form and builds the pickers. The String fields name,
 * gender, depId, specialId, grade and stuNum hold the current choices; finish dismisses any picker
 * that has been built.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.bean.School;
import com.bc.bean.SelectListItem;
import com.bc.bean.Student;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.GroupSelectDialog;
import com.bc.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ImpInfoActivity extends BaseActivity {
	
	Context context;
	
	private TextView titleView;
	
	EditText nameEdit;
	EditText stuNumEdit;
	
	TextView genderView;
	TextView depView;
	TextView specialView;
	private TextView wordsView;
	
	TextView gradeView;
	private TextView schoolNameView;
	private Button submitButton;
	
	private ImageView backButton;
	
	/**
	 * Holders for the server replies; school and student are the parsed objects that showSchool
	 * and fillForm read.
	 */
	ResponseResult schoolResult;
	ResponseResult studentResult;
	ResponseResult projectResult;
	School school;
	Student student;
	
	private InputMethodManager inputManager;
	
	String name;
	String gender;
	String depId;
	String specialId;
	String grade;
	String stuNum;
	
	int projectId = 0;
	int inviteId = 0;
	
	/**
	 * These stay null until initPickers runs, which is why finish checks each one.
	 */
	GroupSelectDialog genderPicker;
	GroupSelectDialog collegePicker;
	GroupSelectDialog specialPicker;
	GroupSelectDialog gradePicker;

	LoadingDialog dialog;
	
	private ActionClickListener genderListener = new PickerShowListener(this);
	private View.OnClickListener gradeClickListener = new GradePickClickListener(this);
	private View.OnClickListener depClickListener = new CollegePickClickListener(this);
	private View.OnClickListener specialClickListener = new MajorPickClickListener(this);
	private View.OnClickListener submitClickListener = new ImpInfoSubmitListener(this);
	private View.OnClickListener backClickListener = new ImpInfoBackListener(this);
	
	/**
	 * Does nothing when student is null; otherwise it always sets the gender and builds the
	 * pickers, and copies the other fields only for an improved member.
	 */
	final void fillForm(){
		if(student != null){
			gender = student.getGender();
			// A missing gender becomes "1", so equals below cannot hit null and the gender picker
			// gets a preselected value; any value other than "1" shows the second label.
			if(gender == null)
				gender = "1" ;
			genderView.setText(gender.equals("1") ? "男" : "女");

			// The member field comes from BaseActivity; when its isimprove flag is not 1 the name,
			// college, major, grade and number fields stay as the layout left them, and the
			// pickers start with null selections.
			if(member.getIsimprove() == 1){
				name = member.getName();
				nameEdit.setText(name);
				
				// Numeric IDs become strings by concatenation, for example an id of 12 becomes
				// "12", matching the string keys the pickers use.
				specialId = student.getSpecialid() + "";
				specialView.setText(student.getSpecname());
				
				depId = student.getDepid() + "";
				depView.setText(student.getDepname());
				
				grade = student.getGrade() + "";
				gradeView.setText(student.getGrade() + "");
				
				stuNum = student.getStunum();
				stuNumEdit.setText(stuNum);
			}
			
			initPickers();
		}
	}
	
	/**
	 * Builds the gender, entry-year and college pickers, each preselected with the current choice;
	 * specialPicker is not created in this method.
	 */
	private void initPickers(){

		genderPicker = new GroupSelectDialog(context, "请选择性别", gender, new GenderPickListener(this), null);
		List SelectList1 = new ArrayList();
		// Item keys "1" and "2" are the gender codes stored in the gender field.
		SelectList1.add(new SelectListItem("1", "男"));
		SelectList1.add(new SelectListItem("2", "女"));
		genderPicker.setItems(SelectList1);

		gradePicker = new GroupSelectDialog(context, "请选择入学年份", grade, new GradePickListener(this), null);
		
		List SelectList2 = new ArrayList();
		
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		int year = currentYear;
		
		// The current year and the four years before it
		for(int i = 0; i < 5; i++){
			// Key and label are the same year string, listed from the newest year down, so the
			// first item is the current year.
			SelectList2.add(new SelectListItem(String.valueOf(year), String.valueOf(year)));
			year -= 1;
		}
		gradePicker.setItems(SelectList2);
		
		// The college picker gets a request, not a fixed list: controller "school", action
		// "dropdeplist", this member's schoolid and a parentid of "0".
		RequestParams params2 = new RequestParams();
		params2.setController("school");
		params2.setAction("dropdeplist");
		params2.addParam("schoolid", member.getSchoolid() + "");
		params2.addParam("parentid", "0");
		
		collegePicker = new GroupSelectDialog(context, "请选择学院", depId, params2, new CollegePickListener(this), null);

	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		Intent intent = this.getIntent();
		projectId = intent.getIntExtra("ProjectID", 0);
		// The project ID is required; the invite ID read below is optional and stays 0 when
		// absent.
		if(projectId == 0){
			this.exitToMain();
			return;
		}
		
		inviteId = intent.getIntExtra("InviteID", 0);

		setContentView(R.layout.activity_applyjoin_impinfo);
		
		inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		titleView = (TextView) findViewById(R.id.titleText);
		
		schoolNameView = (TextView) findViewById(R.id.shcoolNameText);
		genderView = (TextView) findViewById(R.id.genderText);
		depView = (TextView) findViewById(R.id.depText);
		specialView = (TextView) findViewById(R.id.specialText);
		wordsView = (TextView) findViewById(R.id.wordsButton);
		
		nameEdit = (EditText)findViewById(R.id.nameEdit);
		gradeView = (TextView) findViewById(R.id.gradeText);
		stuNumEdit = (EditText)findViewById(R.id.stuNumEdit);
		
		backButton = (ImageView) findViewById(R.id.backBt);
		backButton.setOnClickListener(backClickListener);
		
		submitButton = (Button)findViewById(R.id.submitBt);
		
		genderView.setOnClickListener(genderListener);
		depView.setOnClickListener(depClickListener);
		specialView.setOnClickListener(specialClickListener);
		gradeView.setOnClickListener(gradeClickListener);
		
		// The two loads are separate tasks, so the submit button and the filled form appear
		// independently of each other.
		new ImpInfoTask(this).execute(new String[]{"GetSchoolInfo"});
		new ImpInfoTask(this).execute(new String[]{"GetStudentInfo"});

	}
	
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Stays true when Enter is turned into a submit click, so the key counts as handled.
		 boolean result = true;
		 switch(keyCode){
		 	// performClick fires the button's click listener, which showSchool has attached.
		 	// Enter is consumed only while a school is loaded, otherwise it goes to the
		 	// default handling.
		 	case KeyEvent.KEYCODE_ENTER:{
		 		if(school != null){
		 			submitButton.performClick();
		 		}else{
		 			result = super.onKeyDown(keyCode, event);
		 		}
		 		break;
		 	}
		 		
		 	default:
		 		result = super.onKeyDown(keyCode, event);
		 }
		 
		 return result;
	 }
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        // On any touch that reaches the activity, the soft keyboard is hidden; both null checks
        // are needed because hideSoftInputFromWindow needs the focused view's window token.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        	if(this.getCurrentFocus() != null){
        		if (this.getCurrentFocus().getWindowToken() != null) {
                    inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    		InputMethodManager.HIDE_NOT_ALWAYS);
                }
        	}
        }
        return super.onTouchEvent(event);
    }
	
	/**
	 * Until a school is loaded the submit button has no listener, and showSchool makes it visible;
	 * this is also what lets Enter submit in onKeyDown.
	 */
	final void showSchool(){
		
		if(school != null){
			schoolNameView.setText(school.getName());
			submitButton.setOnClickListener(submitClickListener);
			submitButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Picker dialogs are dismissed before the activity closes so none is left showing over a
	 * finished window.
	 */
	public void finish(){
		
		if(genderPicker != null){
			genderPicker.dismiss();
		}
		
		if(collegePicker != null){
			collegePicker.dismiss();
		}
		
		if(specialPicker != null){
			specialPicker.dismiss();
		}
		
		if(gradePicker != null){
			gradePicker.dismiss();
		}
		
		super.finish();
	}

}
