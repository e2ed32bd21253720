/*
 * Builds a form for creating an individual entry under a project. onCreate reads the "ProjectID"
 * extra, binds the views and starts two CreateIndividualTask runs, "CheckCreateIndividual" and
 * "GetInfo". setupForm uses the project's flags to show or hide sections, prepares server-backed
 * pickers and builds custom input rows from the project's input-list JSON. loadStudentInfo fills
 * the student fields from detailJson and prepares the gender, grade and college pickers. onClick
 * opens the picker for the tapped view, and finish dismisses every picker that was created. Chosen
 * ids live in shared string fields such as specialDepId and deptId, and some pickers refuse to
 * open until those are set.
 */
package com.velmelor;

import android.content.Context;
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
import android.widget.Toast;

import com.bc.bean.Project;
import com.bc.bean.ProjectGroupInputCustom;
import com.bc.bean.SelectListItem;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.bc.util.JsonUtils;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ClearEditText;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.GroupSelectDialog;
import com.bc.widget.LoadingDialog;
import com.bc.widget.MessageDialog;
import com.bc.widget.MultiSelectDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateIndividualActivity extends BaseActivity implements
		View.OnClickListener {

	ResponseResult infoResult, checkResult, submitResult;
	Project project;
	/**
	 * projectId comes from the intent, and 0 means the extra was absent; cyjhFlag is copied from
	 * the project in setupForm and decides whether the extra section is shown.
	 */
	int projectId = 0, cyjhFlag = 0;
	JSONObject detailJson;
	/**
	 * Holds ProjectGroupInputCustom entries once buildCustomInputs parses them. It starts as an
	 * empty list so the loop in finish runs safely before any parse.
	 */
	List inputList = new ArrayList();
	JSONArray inputArray = new JSONArray();
	MessageDialog typeDialog;
	LoadingDialog unitDialog;
	ConfirmDialog pickerDialog;
	/**
	 * Several of these pickers are built only in setupForm, in loadStudentInfo or on a click, so
	 * they may still be null; onClick and finish check each one for null.
	 */
	GroupSelectDialog singleSelectDialog, depDialog, suTeacherDialog,
			gradeDialog, categoryDialog, suDepDialog, suOrgDialog,
			specialDialog, genderDialog;
	MultiSelectDialog multiSelectDialog;
	private InputMethodManager imm;
	private TextView titleText, schoolText;
	EditText titleEdit, descEdit, suTeacherNameEdit, suTeacherTelEdit;
	TextView specialText, gradeText, genderText, depText, subjectTypeText,
			suDepIdText, suTeacherIdText, suOrgIdText;
	private ImageView backButton;
	ClearEditText nameEdit, stuNumEdit;
	/**
	 * Selection state shared between the pickers' listeners and this class; a null or empty value
	 * here means nothing has been chosen yet.
	 */
	String genderCode, studentName, specialDepId, gradeYear, specialId,
			studentNumber, categoryId, teacherId, deptId, suOrgId, descValue,
			suTeacherValue, titleValue, subjectTypeValue, contentValue;
	CheckBox isPublicCheckBox;
	private Button submitButton;
	private LinearLayout cyjhLayout, titleLayout, descLayout,
			subjectTypeLayout;
	LinearLayout inputLayout;
	android.content.Context context;

	private ActionClickListener submitListener = new CreateIndividualSubmitClickListener(
			this);
	private android.view.View.OnClickListener backListener = new CreateIndividualBackClickListener(
			this);

	/**
	 * Dereferences project straight away, so the project must be loaded and onCreate must have
	 * bound the views before this runs.
	 */
	final void setupForm() {
		cyjhFlag = project.getIscyjh();
		// A value of 1 shows the extra section with college, advisor and organisation pickers. Any
		// other value hides it and leaves suDepDialog and suOrgDialog null.
		if (cyjhFlag == 1) {
			cyjhLayout.setVisibility(LinearLayout.VISIBLE);
			// 院系
			RequestParams rps = new RequestParams();
			rps.setController("sup");
			rps.setAction("dropdeplist");
			rps.addParam("schoolid", member.getSchoolid() + "");
			suDepDialog = new GroupSelectDialog(context, "请选择学院", rps,
					new IndividualCollegeSelectListener(this), null);
			suDepIdText.setOnClickListener(this);

			// Only the listener is attached here; the advisor picker is built on each click
			// because its list depends on the college id held in deptId.
			suTeacherIdText.setOnClickListener(this);

			// 所属单位
			RequestParams rp = new RequestParams();
			rp.setController("sup");
			rp.setAction("droporglist");
			rp.addParam("schoolid", member.getSchoolid() + "");
			suOrgDialog = new GroupSelectDialog(context, "请选择所属单位", rp,
					new OrganizationSelectListener(this), null);// 所属单位选择
			suOrgIdText.setOnClickListener(this);

		} else {
			cyjhLayout.setVisibility(LinearLayout.GONE);
		}

		// The same rule applies to each optional section: a flag of 0 hides it and any other value
		// shows it.
		if (project.getIshastitle() == 0) {
			titleLayout.setVisibility(LinearLayout.GONE);
		} else {
			titleLayout.setVisibility(LinearLayout.VISIBLE);
		}

		if (project.getIshasdesc() == 0) {
			descLayout.setVisibility(LinearLayout.GONE);
		} else {
			descLayout.setVisibility(LinearLayout.VISIBLE);
		}

		if (project.getIshassubjecttype() == 0) {
			subjectTypeLayout.setVisibility(LinearLayout.GONE);
		} else {
			subjectTypeLayout.setVisibility(LinearLayout.VISIBLE);

		}

		// The category picker is always built and is scoped to this projectId, even when the
		// subject-type section is hidden.
		RequestParams rp = new RequestParams();
		rp.setController("project");
		rp.setAction("catelist");
		rp.addParam("projectid", projectId + "");
		categoryDialog = new GroupSelectDialog(context, "请选择分类", rp,
				new SubjectTypeSelectListener2(this), null);
		subjectTypeText.setOnClickListener(this);
		// The button is shown before the custom inputs are built because buildCustomInputs hides
		// it again if parsing fails; swapping these two lines would undo that.
		submitButton.setVisibility(Button.VISIBLE);
		buildCustomInputs();

	}

	// 初始化自定义选项
	private void buildCustomInputs() {

		// Clears earlier rows so that building the inputs again does not duplicate them.
		if (inputLayout.getChildCount() > 0) {
			inputLayout.removeAllViews();
		}

		// A null project or an empty input list adds no rows and leaves inputList as it was.
		if (project != null && !TextUtils.isEmpty(project.getInputlist())) {
			try {

				// Each parsed entry gets its default value, then a row chosen by inputtype: 1
				// text, 2 single choice, 3 multi-line, 4 multi-choice, 5 checkbox. Other types get
				// no row. The created view is stored on the entry with setControl so its value can
				// be read back through the entry.
				inputList = JsonUtils.fromJson(project.getInputlist(), List.class,
						ProjectGroupInputCustom.class);
				for (ProjectGroupInputCustom pgic : (List<ProjectGroupInputCustom>) inputList) {
					pgic.setValue(pgic.getDefaultvalue());
					switch (pgic.getInputtype()) {
					case 1:
						// 文本
						LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						textParam.setMargins(0, 1, 0, 0);
						LinearLayout ll = (LinearLayout) LayoutInflater.from(
								context).inflate(R.layout.edittext, null);
						// Relies on the layout's child order: child 0 is the label and child 1 is
						// the editable field.
						ClearEditText et = (ClearEditText) ll.getChildAt(1);
						TextView tvt = (TextView) ll.getChildAt(0);
						tvt.setText(pgic.getPlaceholder());
						// The view takes the input's id, which ties the row on screen to its
						// entry.
						et.setId(pgic.getId());
						et.setText(pgic.getValue());
						ll.setLayoutParams(textParam);
						inputLayout.addView(ll);
						pgic.setControl(et);
						break;
					case 2:
						// 单选列表
						LinearLayout.LayoutParams radioParam = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						radioParam.setMargins(0, 1, 0, 0);
						LinearLayout rll = (LinearLayout) LayoutInflater.from(
								context).inflate(R.layout.radiolist, null);
						TextView rtvt = (TextView) rll.getChildAt(1);

						// If the option JSON yields null, the row is not added at all and the
						// entry keeps no control or dialog.
						List<SelectListItem> ary = JsonUtils.fromJson(
								pgic.getSelect(), List.class,
								SelectListItem.class);
						if (ary != null) {
							String text = pgic.getInputname();
							// The singleSelectDialog field is overwritten for each single-choice
							// input. Each dialog is also kept on its own entry, which is how
							// finish reaches all of them and not only the last one.
							singleSelectDialog = new GroupSelectDialog(context,
									text, new InputOptionSelectListener(this,
											rtvt, pgic), null);
							singleSelectDialog.setItems(ary);

							rtvt.setId(pgic.getId());
							TextView rtv = (TextView) rll.getChildAt(0);
							rtv.setText(pgic.getPlaceholder());
							rll.setLayoutParams(radioParam);
							rtvt.setOnClickListener(new ShowOptionPickerClickListener(
									this));
							inputLayout.addView(rll);
							pgic.setControl(rtvt);
							pgic.setDialog(singleSelectDialog);
						}

						break;
					case 3:
						// 多行文本
						LinearLayout.LayoutParams textareaParam = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						textareaParam.setMargins(0, 1, 0, 0);
						LinearLayout atll = (LinearLayout) LayoutInflater.from(
								context).inflate(R.layout.edittextarea, null);
						// In this layout the field is child 0, and the placeholder is shown as a
						// hint instead of a label.
						ClearEditText atet = (ClearEditText) atll.getChildAt(0);
						atet.setHint(pgic.getPlaceholder());
						atet.setId(pgic.getId());
						atet.setText(pgic.getValue());
						atll.setLayoutParams(textareaParam);
						inputLayout.addView(atll);
						pgic.setControl(atet);
						break;
					case 4:
						// 多选列表
						LinearLayout.LayoutParams mradioParam = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						mradioParam.setMargins(0, 1, 0, 0);
						LinearLayout mrll = (LinearLayout) LayoutInflater.from(
								context).inflate(R.layout.multiselectlist, null);
						TextView mrtvt = (TextView) mrll.getChildAt(1);
						// Works like the single-choice case but with a MultiSelectDialog; a null
						// option list likewise skips the row.
						List<SelectListItem> tary = JsonUtils.fromJson(
								pgic.getSelect(), List.class,
								SelectListItem.class);

						if (tary != null) {
							String text = pgic.getInputname();
							multiSelectDialog = new MultiSelectDialog(context,
									text, new InputPickListener(this, mrtvt,
											pgic), null);
							multiSelectDialog.setItems(tary);
							mrtvt.setId(pgic.getId());
							TextView rtv = (TextView) mrll.getChildAt(0);
							rtv.setText(pgic.getPlaceholder());
							mrll.setLayoutParams(mradioParam);
							mrtvt.setOnClickListener(new ShowDatePickerClickListener(
									this));
							inputLayout.addView(mrll);
							pgic.setControl(mrtvt);
							pgic.setDialog(multiSelectDialog);

						}
						break;
					case 5:
						// 复选框
						LinearLayout.LayoutParams cbParam = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						cbParam.setMargins(0, 5, 0, 4);
						CheckBox cb = (CheckBox) LayoutInflater.from(context)
								.inflate(R.layout.checkbox, null);
						cb.setText(pgic.getInputname());
						cb.setId(pgic.getId());

						// A checkbox is ticked only when the value is exactly "1". An empty, null,
						// "0" or "true" value leaves it unticked.
						if (TextUtils.isEmpty(pgic.getValue())) {
							cb.setChecked(false);
						} else {
							cb.setChecked(pgic.getValue().equals("1"));

						}
						cb.setLayoutParams(cbParam);
						inputLayout.addView(cb);
						pgic.setControl(cb);
						break;

					}
				}
			} catch (Exception e) {
				// Any failure while parsing or inflating lands here. Rows already added stay on
				// screen, but the submit button is hidden so the half-built form cannot be sent.
				Log.e("CreatIndvi", "build custom inputs failed", e);
				submitButton.setVisibility(Button.GONE);
			}
		}

	}

	/**
	 * Does nothing when detailJson is null.
	 */
	final void loadStudentInfo() {

		if (detailJson != null) {
			try {

				schoolText.setText(detailJson.getString("schoolname"));

				// The student fields are prefilled only when the member's isimprove flag is 1.
				// Otherwise genderCode, gradeYear and specialDepId keep their current values (null
				// at first), and the pickers open with nothing preselected.
				if (member.getIsimprove() == 1) {

					genderCode = detailJson.getString("gender");
					// A gender code of "1" shows the first label and any other code shows the
					// second, matching the codes "1" and "2" used by the gender picker below.
					genderText.setText(genderCode.equals("1") ? "男" : "女");
					studentName = detailJson.getString("name");
					nameEdit.setText(studentName);
					specialId = detailJson.getString("specialid");
					specialText.setText(detailJson.getString("specname"));
					specialDepId = detailJson.getString("depid");
					depText.setText(detailJson.getString("depname"));
					gradeYear = detailJson.getString("grade");
					gradeText.setText(gradeYear);
					studentNumber = detailJson.getString("stunum");
					stuNumEdit.setText(studentNumber);
				}

				genderDialog = new GroupSelectDialog(context, "请选择性别",
						genderCode, new GenderSelectListener2(this), null);
				List<SelectListItem> ary = new ArrayList<SelectListItem>();
				ary.add(new SelectListItem("1", "男"));
				ary.add(new SelectListItem("2", "女"));
				genderDialog.setItems(ary);
				gradeDialog = new GroupSelectDialog(context, "请选择入学年份",
						gradeYear, new GradeSelectListener2(this), null);
				List<SelectListItem> ary2 = new ArrayList<SelectListItem>();
				// The entry year offers the current year and the four before it, newest first; in
				// year Y the list is Y, Y-1, Y-2, Y-3, Y-4.
				Calendar can = Calendar.getInstance();
				int y = can.get(Calendar.YEAR);
				for (int i = 0; i < 5; i++) {
					ary2.add(new SelectListItem(String.valueOf(y), String
							.valueOf(y)));
					y--;

				}
				gradeDialog.setItems(ary2);
				// Lists only top-level departments (parentid "0"); majors are fetched later with
				// the chosen college as parent.
				RequestParams rp = new RequestParams();
				rp.setController("school");
				rp.setAction("dropdeplist");
				rp.addParam("schoolid", member.getSchoolid() + "");
				rp.addParam("parentid", "0");
				depDialog = new GroupSelectDialog(context, "请选择学院",
						specialDepId, rp, new IndividualDeptSelectListener(
								this), null);

				genderText.setOnClickListener(this);
				depText.setOnClickListener(this);
				specialText.setOnClickListener(this);
				gradeText.setOnClickListener(this);

			} catch (JSONException je) {
				// A missing key throws before the later steps run, so the pickers and click
				// listeners after that point are never set up, while fields filled earlier stay
				// filled.
				Log.e("CreateIndActivity", je.getMessage());
			}

		}

	}

	@Override
	public void finish() {
		// Every picker is dismissed before super.finish() so that no dialog window stays attached
		// to the closing activity.
		if (genderDialog != null) {
			genderDialog.dismiss();
		}
		if (depDialog != null) {
			depDialog.dismiss();
		}
		if (specialDialog != null) {
			specialDialog.dismiss();
		}
		if (gradeDialog != null) {
			gradeDialog.dismiss();
		}

		if (categoryDialog != null) {
			categoryDialog.dismiss();
		}
		if (suDepDialog != null) {
			suDepDialog.dismiss();
		}
		if (suOrgDialog != null) {
			suOrgDialog.dismiss();

		}

		if (suTeacherDialog != null) {
			suTeacherDialog.dismiss();

		}
		// Only single-choice (2) and multi-choice (4) entries carry a dialog, so only those are
		// dismissed.
		for (ProjectGroupInputCustom pgic : (List<ProjectGroupInputCustom>) inputList) {
			if (pgic.getInputtype() == 2 || pgic.getInputtype() == 4) {
				if (pgic.getDialog() != null) {
					pgic.getDialog().dismiss();
				}
			}

		}
		super.finish();

	}

	@Override
	public void onClick(View view) {
		// Drops a tap that follows the previous one too quickly, so a double tap cannot open two
		// pickers.
		if (ActionClickListener.isFastClick()) {
			return;

		}
		int viewId = view.getId();
		RequestParams rp;
		switch (viewId) {
		case R.id.genderText:
			// 性别
			if (genderDialog != null) {
				genderDialog.show();
			}

			break;
		case R.id.depText:
			if (depDialog != null) {
				depDialog.show();
			}
			break;
		case R.id.gradeText:
			if (gradeDialog != null) {
				gradeDialog.show();
			}
			break;
		case R.id.specialText:

			// The majors depend on the chosen college. With no specialDepId a toast asks for the
			// college first. Otherwise a new picker is built on every tap, with the college as
			// parentid and the current specialId preselected.
			if (TextUtils.isEmpty(specialDepId)) {
				Toast.makeText(context.getApplicationContext(), "请先选择学院！",
						Toast.LENGTH_LONG).show();
			} else {
				RequestParams rpss = new RequestParams();
				rpss.setController("school");
				rpss.setAction("dropdeplist");
				rpss.addParam("schoolid", member.getSchoolid() + "");
				rpss.addParam("parentid", specialDepId);
				specialDialog = new GroupSelectDialog(context, "请选择专业",
						specialId, rpss, new IndividualMajorSelectListener(
								this), new DismissListener(this));
				specialDialog.show();
			}
			break;
		case R.id.subjectTypeText:
			if (categoryDialog != null) {
				categoryDialog.show();
			}
			break;
		case R.id.suDepIDText:
			if (suDepDialog != null) {
				suDepDialog.show();
			}
			break;
		case R.id.suOrgIDText:
			if (suOrgDialog != null) {
				suOrgDialog.show();
			}
			break;
		case R.id.suTeacherIDText:
			// Advisors are listed per college id in deptId. Without it a toast asks for the
			// college first; with it the picker is rebuilt on each tap with teacherId preselected.
			if (TextUtils.isEmpty(deptId)) {
				Toast.makeText(context.getApplicationContext(), "请先选择学院！",
						Toast.LENGTH_LONG).show();
			} else {
				rp = new RequestParams();
				rp.setController("sup");
				rp.setAction("dropteacherlist");
				rp.addParam("depid", deptId);
				suTeacherDialog = new GroupSelectDialog(context, "请选择指导教师",
						teacherId, rp, new AdvisorSelectListener(this), null);
				suTeacherDialog.show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		projectId = getIntent().getIntExtra("ProjectID", 0);
		// A missing or zero project id sends the user to the main screen, and no layout is set.
		if (projectId == 0) {
			this.exitToMain();
		} else {
			setContentView(R.layout.activity_create_individual);
			imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

			titleText = (TextView) findViewById(R.id.titleText);
			titleEdit = (EditText) findViewById(R.id.titleEdit);
			descEdit = (EditText) findViewById(R.id.descEdit);
			genderText = (TextView) findViewById(R.id.genderText);
			schoolText = (TextView) findViewById(R.id.schoolText);

			depText = (TextView) findViewById(R.id.depText);
			specialText = (TextView) findViewById(R.id.specialText);
			gradeText = (TextView) findViewById(R.id.gradeText);
			nameEdit = (ClearEditText) findViewById(R.id.nameEdit);
			stuNumEdit = (ClearEditText) findViewById(R.id.stuNumEdit);
			suTeacherNameEdit = (EditText) findViewById(R.id.fSuTeacherEdit);
			suTeacherTelEdit = (EditText) findViewById(R.id.suTeacherTelEdit);
			subjectTypeText = (TextView) findViewById(R.id.subjectTypeText);
			isPublicCheckBox = (CheckBox) findViewById(R.id.isPublicCheckBox);
			cyjhLayout = (LinearLayout) findViewById(R.id.cyjhLay);
			titleLayout = (LinearLayout) findViewById(R.id.titleLL);
			descLayout = (LinearLayout) findViewById(R.id.descLL);
			subjectTypeLayout = (LinearLayout) findViewById(R.id.subjectTypeLL);
			inputLayout = (LinearLayout) findViewById(R.id.inputLayout);
			suDepIdText = (TextView) findViewById(R.id.suDepIDText);
			suTeacherIdText = (TextView) findViewById(R.id.suTeacherIDText);
			suOrgIdText = (TextView) findViewById(R.id.suOrgIDText);
			backButton = (ImageView) findViewById(R.id.backBt);
			backButton.setOnClickListener(backListener);
			submitButton = (Button) findViewById(R.id.submitBt);
			submitButton.setOnClickListener(submitListener);

			// The two requests start as separate tasks with no ordering between them.
			new CreateIndividualTask(this).execute(new String[] { "CheckCreateIndividual" });
			new CreateIndividualTask(this).execute(new String[] { "GetInfo" });
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Enter submits only while the submit button is visible, so it does nothing before
		// setupForm runs or after a failed input parse.
		if (keyCode == KeyEvent.KEYCODE_ENTER && submitButton.getVisibility() == View.VISIBLE) {
			submitButton.performClick();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// A touch on the activity's own surface hides the soft keyboard of the focused view. The
		// event is still passed to super, so normal handling goes on.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (CreateIndividualActivity.this.getCurrentFocus() != null) {
				if (CreateIndividualActivity.this.getCurrentFocus()
						.getWindowToken() != null) {
					imm.hideSoftInputFromWindow(
							CreateIndividualActivity.this.getCurrentFocus()
									.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}

		}

		return super.onTouchEvent(event);
	}

}
