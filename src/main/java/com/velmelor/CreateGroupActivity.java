/*
 * Drives a screen for creating a group in one project, whose id arrives as the "ProjectID" intent
 * extra. onCreate binds every view, wires the back and submit listeners and starts two
 * CreateGroupTask runs. setupByProject shapes the form from the project's flags and builds the
 * project's custom inputs. fillFormFromInfo fills the member section from the info JSON and
 * prepares its pickers. Picker dialogs live in fields or on each custom input. onClick opens them,
 * and finish dismisses them before the activity closes.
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

public class CreateGroupActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the activity itself, assigned first thing in onCreate. Every dialog constructor and
     * layout inflation in this class uses it, so nothing may build a dialog before onCreate has
     * run.
     */
    Context context;

    private LinearLayout cyjhLayout;
    private LinearLayout groupNameLayout;
    private LinearLayout descLayout;
    private LinearLayout requirementLayout;
    private LinearLayout subjectTypeLayout;

    private ImageView backButton;
    private TextView titleText;
    private Button submitButton;

    private TextView addGroupButton;

    private InputMethodManager inputMethodManager;

    /**
     * Read from the intent in onCreate, where 0 means the extra is absent and the screen exits. It
     * is also sent as "projectid" for the category list and handed on to GroupListActivity.
     */
    int projectId = 0;
    /**
     * Copied from the project in setupByProject. Only the value 1 shows cyjhLayout and builds its
     * college and unit pickers; any other value hides that section.
     */
    int isCyjh = 0;
    /**
     * Must be set before setupByProject runs, because that method reads its flags without a null
     * check. Only buildInputFields guards against null.
     */
    Project project;

    ClearEditText groupNameEdit;
    ClearEditText descEdit;
    ClearEditText requirementEdit;
    ClearEditText fSuTeacherEdit;
    ClearEditText suTeacherTelEdit;

    TextView subjectTypeText;
    CheckBox isPublicCheckBox;

    LinearLayout inputLayout;

    String groupName;
    String groupDesc;
    String groupRequirement;
    String subjectType;
    String subjectTypeName;

    String suDepId;
    TextView suDepText;
    String suOrgId;
    TextView suOrgText;
    String suTeacherId;
    TextView suTeacherText;
    String suTeacherTel;
    String suTeacherName;
    String fSuTeacher;
    String isPublic;

    ConfirmDialog confirmDialog;
    MessageDialog messageDialog;
    LoadingDialog loadingDialog;


    /**
     * Overwritten for each type-2 custom input, so this field ends up holding only the last one
     * built. Each input also keeps its own dialog through setDialog, and finish dismisses them
     * from there.
     */
    GroupSelectDialog radioDialog;
    GroupSelectDialog subjectTypeDialog;
    GroupSelectDialog suDepDialog;
    GroupSelectDialog suTeacherDialog;
    GroupSelectDialog suOrgDialog;

    GroupSelectDialog genderDialog;
    GroupSelectDialog depDialog;
    GroupSelectDialog specialDialog;
    GroupSelectDialog gradeDialog;
    MultiSelectDialog multiSelectDialog;

    TextView genderText;
    private TextView schoolText;
    TextView depText;
    TextView specialText;
    TextView gradeText;

    ClearEditText nameEdit;
    ClearEditText stuNumEdit;
    String name;
    String gender;
    String depId;
    String specialId;
    String grade;
    String stuNum;

    ResponseResult createResult;
    ResponseResult infoResult;
    ResponseResult saveResult;

    /**
     * Server data read by fillFormFromInfo. While it is null, that method returns without touching
     * any view or creating any picker.
     */
    JSONObject info;

    /**
     * Starts as an empty list so the loop in finish can run before any project has been loaded.
     * buildInputFields replaces it with the parsed list, whose elements are
     * ProjectGroupInputCustom instances despite the raw type.
     */
    List inputCustomList = new ArrayList();
    JSONArray inputValues = new JSONArray();

    /**
     * Attached to the submit button in onCreate. onKeyDown also reaches it indirectly through
     * performClick.
     */
    private ActionClickListener submitListener = new CreateGroupSubmitListener(this);

    private View.OnClickListener backListener = new CreateGroupBackListener(this);

    /**
     * Each project flag (title, description, requirement, subject type) hides its layout when it
     * is 0 and shows it for any other value. Needs the project set and the views bound by
     * onCreate. It ends by building the custom inputs and then revealing the submit button.
     */
    final void setupByProject() {
        isCyjh = project.getIscyjh();
        if (isCyjh == 1) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController("sup");
            requestParams.setAction("dropdeplist");
            // The school id comes from the member; the college list is fetched with controller
            // "sup" and action "dropdeplist". suDepId is passed as the initially selected item, so
            // a null id means nothing starts selected.
            requestParams.addParam("schoolid", "" + member.getSchoolid());

            suDepDialog = new GroupSelectDialog(context, "请选择学院",
                    suDepId, requestParams, new CollegePickerCallback(this), null);
            // The teacher text is wired here as well, but its picker is built later, inside
            // onClick. That is because the teacher list depends on the college chosen in
            // suDepDialog.
            suDepText.setOnClickListener(this);
            suTeacherText.setOnClickListener(this);

            RequestParams requestParams1 = new RequestParams();
            requestParams1.setController("sup");
            requestParams1.setAction("droporglist");
            requestParams1.addParam("schoolid", "" + member.getSchoolid());

            suOrgDialog = new GroupSelectDialog(context, "请选择所属单位",
                    suOrgId, requestParams1, new OrgSelectListener(this), null);
            suOrgText.setOnClickListener(this);
            cyjhLayout.setVisibility(View.VISIBLE);

        } else {
            cyjhLayout.setVisibility(View.GONE);
        }

        if (project.getIshastitle() == 0)
            groupNameLayout.setVisibility(View.GONE);
        else
            groupNameLayout.setVisibility(View.VISIBLE);

        if (project.getIshasdesc() == 0)
            descLayout.setVisibility(View.GONE);
        else
            descLayout.setVisibility(View.VISIBLE);

        if (project.getIshasrequirement() == 0)
            requirementLayout.setVisibility(View.GONE);
        else
            requirementLayout.setVisibility(View.VISIBLE);

        if (project.getIshassubjecttype() == 0)
            subjectTypeLayout.setVisibility(View.GONE);
        else {
            // The category list is requested per project via the "projectid" parameter, so the
            // choices differ from one project to another.
            RequestParams requestParams2 = new RequestParams();
            requestParams2.setController("project");
            requestParams2.setAction("catelist");
            requestParams2.addParam("projectid", "" + projectId);
            subjectTypeDialog = new GroupSelectDialog(context, "请选择分类",
                    subjectType, requestParams2, new SubjectTypeSelectListener(this), null);
            subjectTypeText.setOnClickListener(this);
            subjectTypeLayout.setVisibility(View.VISIBLE);
        }

        // Runs before the submit button is shown, so the custom inputs are in place by the time a
        // submit can happen.
        buildInputFields();

        // onKeyDown forwards Enter to submit only while this button is visible, so Enter does
        // nothing special until this line has run.
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the info JSON. The school name is always shown, but the personal fields are filled
     * only when member.getIsimprove() is 1. The pickers are built either way, seeded with the
     * current field values, which stay null when nothing was filled. JSONObject.getString throws
     * when a key is missing. The catch then skips every later step, leaving some dialogs null,
     * which the null checks in onClick tolerate.
     */
    final void fillFormFromInfo() {
        if (info == null)
            return;

        try {
            schoolText.setText(info.getString("schoolname"));

            if (member.getIsimprove() == 1) {
                gender = info.getString("gender");
                // A gender of "1" shows the first label; any other value shows the second,
                // matching the ids "1" and "2" given to the gender picker below.
                genderText.setText(gender.equals("1") ? "男" : "女");
                name = info.getString("name");
                nameEdit.setText(name);
                specialId = info.getString("specialid");
                specialText.setText(info.getString("specname"));
                depId = info.getString("depid");
                depText.setText(info.getString("depname"));
                grade = info.getString("grade");
                gradeText.setText(grade);
                stuNum = info.getString("stunum");
                stuNumEdit.setText(stuNum);
            }

            genderDialog = new GroupSelectDialog(context, "请选择性别", gender,
                    new GenderSelectListener(this), null);
            List<SelectListItem> genders = new ArrayList<>();
            genders.add(new SelectListItem("1", "男"));
            genders.add(new SelectListItem("2", "女"));
            genderDialog.setItems(genders);


            gradeDialog = new GroupSelectDialog(context, "请选择入学年份", grade,
                    new GradeSelectListener(this), null);
            List<SelectListItem> grades = new ArrayList<>();
            // Lists five entry years counting down from the current one, each with identical id
            // and label. For a current year Y the items are Y, Y-1, Y-2, Y-3 and Y-4.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = 0; i < 5; i++) {
                grades.add(new SelectListItem(String.valueOf(year), String.valueOf(year)));
                --year;
            }
            gradeDialog.setItems(grades);

            RequestParams requestParams = new RequestParams();
            requestParams.setController("school");
            requestParams.setAction("dropdeplist");
            requestParams.addParam("schoolid", "" + member.getSchoolid());
            // parentid "0" asks for the top level of the department tree. The major picker in
            // onClick uses the same "dropdeplist" action but sends the chosen depId as parentid
            // instead.
            requestParams.addParam("parentid", "0");
            depDialog = new GroupSelectDialog(context, "请选择学院", depId,
                    requestParams, new CollegeSelectListener(this), null);

            genderText.setOnClickListener(this);
            depText.setOnClickListener(this);
            specialText.setOnClickListener(this);
            gradeText.setOnClickListener(this);
        } catch (JSONException e) {
            Log.e("CreateGroupActivity", e.getMessage());
        }
    }

    /**
     * Clears any earlier custom views first, so calling it again does not stack duplicates. It
     * parses the project's input-list JSON into ProjectGroupInputCustom objects and starts each
     * value at its default. It inflates one view per input type 1 to 5; any other type gets no
     * view but stays in the list. Any exception aborts the loop and leaves the views added so far.
     */
    private void buildInputFields() {
        if (inputLayout.getChildCount() > 0)
            inputLayout.removeAllViews();

        if (project == null || TextUtils.isEmpty(project.getInputlist()))
            return;

        try {
            inputCustomList = (List) JsonUtils.fromJson(project.getInputlist(), List.class, ProjectGroupInputCustom.class);
            for (ProjectGroupInputCustom inputCustom : (List<ProjectGroupInputCustom>) inputCustomList) {
                inputCustom.setValue(inputCustom.getDefaultvalue());
                switch (inputCustom.getInputtype()) {
                    case 1: {
                        LinearLayout.LayoutParams inputLayoutParams = new LinearLayout
                                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        inputLayoutParams.setMargins(0, 1, 0, 0);
                        LinearLayout ll =
                                (LinearLayout) LayoutInflater.from(context).
                                        inflate(R.layout.edittext, null);
                        // The edittext layout is read by position: child 0 is the label and child
                        // 1 is the editor. Reordering the layout's children would break these
                        // casts.
                        ClearEditText editText = (ClearEditText) ll.getChildAt(1);
                        TextView textView = (TextView) ll.getChildAt(0);
                        textView.setText(inputCustom.getPlaceholder());
                        // The control takes the input's id as its view id, and setControl keeps a
                        // direct reference. Later code can therefore read the value without
                        // searching the layout.
                        editText.setId(inputCustom.getId());
                        editText.setText(inputCustom.getValue());
                        ll.setLayoutParams(inputLayoutParams);
                        inputLayout.addView(ll);
                        inputCustom.setControl(editText);
                        break;
                    }

                    case 2: {
                        LinearLayout.LayoutParams inputLayoutParams = new LinearLayout
                                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        inputLayoutParams.setMargins(0, 1, 0, 0);

                        LinearLayout ll =
                                (LinearLayout) LayoutInflater.from(context).
                                        inflate(R.layout.radiolist, null);
                        final TextView textView = (TextView) ll.getChildAt(1);
                        List<SelectListItem> selectListItems = JsonUtils
                                .fromJson(inputCustom.getSelect(), List.class, SelectListItem.class);

                        String title = inputCustom.getInputname();
                        // The listener receives this input's text view and model, so a selection
                        // can be written back to the right field. Otherwise a shared listener
                        // would have to work out which input was picked.
                        radioDialog = new GroupSelectDialog(context, title,
                                new InputSelectListener(this, textView, inputCustom), null);
                        radioDialog.setItems(selectListItems);

                        textView.setId(inputCustom.getId());
                        TextView name = (TextView) ll.getChildAt(0);
                        name.setText(inputCustom.getPlaceholder());
                        ll.setLayoutParams(inputLayoutParams);
                        textView.setOnClickListener(new ShowPickerClickListener2(this));
                        inputLayout.addView(ll);
                        inputCustom.setControl(textView);
                        inputCustom.setDialog(radioDialog);
                        break;
                    }

                    case 3: {
                        LinearLayout.LayoutParams inputLayoutParams = new LinearLayout.LayoutParams
                                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        inputLayoutParams.setMargins(0, 1, 0, 0);
                        LinearLayout ll = (LinearLayout) LayoutInflater.from(context).
                                inflate(R.layout.edittextarea, null);
                        // In the text-area layout the editor is child 0, and the placeholder
                        // becomes its hint rather than a separate label.
                        ClearEditText editText = (ClearEditText) ll.getChildAt(0);
                        editText.setHint(inputCustom.getPlaceholder());
                        editText.setId(inputCustom.getId());
                        editText.setText(inputCustom.getValue());
                        ll.setLayoutParams(inputLayoutParams);
                        inputLayout.addView(ll);
                        inputCustom.setControl(editText);
                        break;
                    }

                    case 4: {
                        LinearLayout.LayoutParams inputLayoutParams = new LinearLayout
                                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        inputLayoutParams.setMargins(0, 1, 0, 0);
                        LinearLayout ll =
                                (LinearLayout) LayoutInflater.from(context).
                                        inflate(R.layout.multiselectlist, null);
                        final TextView textView = (TextView) ll.getChildAt(1);
                        List<SelectListItem> selectListItems = JsonUtils
                                .fromJson(inputCustom.getSelect(), List.class, SelectListItem.class);

                        // When the select JSON yields null, the input is skipped before any view,
                        // control or dialog is attached. Type 2 has no such check and passes the
                        // result straight to setItems.
                        if (selectListItems == null)
                            break;

                        String title = inputCustom.getInputname();
                        multiSelectDialog = new MultiSelectDialog(context, title,
                                new InputPickerListener(this, textView, inputCustom), null);
                        multiSelectDialog.setItems(selectListItems);

                        textView.setId(inputCustom.getId());
                        TextView name = (TextView) ll.getChildAt(0);
                        name.setText(inputCustom.getPlaceholder());
                        ll.setLayoutParams(inputLayoutParams);
                        textView.setOnClickListener(new ShowDialogClickListener(this));
                        inputLayout.addView(ll);
                        inputCustom.setControl(textView);
                        inputCustom.setDialog(multiSelectDialog);
                        break;
                    }

                    case 5: {
                        // Checkboxes use wrap-content width and wider vertical margins than the
                        // other rows. The box is checked only when the value equals "1"; a null,
                        // empty or any other value leaves it unchecked.
                        LinearLayout.LayoutParams inputLayoutParams = new LinearLayout.LayoutParams
                                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        inputLayoutParams.setMargins(0, 5, 0, 4);
                        CheckBox checkBox = (CheckBox) LayoutInflater.from(context).
                                inflate(R.layout.checkbox, null);
                        checkBox.setText(inputCustom.getInputname());
                        checkBox.setId(inputCustom.getId());
                        if (TextUtils.isEmpty(inputCustom.getValue()))
                            checkBox.setChecked(false);
                        else
                            checkBox.setChecked(inputCustom.getValue().equals("1"));
                        checkBox.setLayoutParams(inputLayoutParams);
                        inputLayout.addView(checkBox);
                        inputCustom.setControl(checkBox);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("CreatGroup", e.getMessage());
        }
    }

    /**
     * Dismisses the picker dialogs held in fields, then those stored on type-2 and type-4 inputs.
     * Doing this before super.finish means none of them is left showing on a closing activity.
     */
    @Override
    public void finish() {
        if (genderDialog != null)
            genderDialog.dismiss();
        if (depDialog != null)
            depDialog.dismiss();
        if (specialDialog != null)
            specialDialog.dismiss();

        if (subjectTypeDialog != null)
            subjectTypeDialog.dismiss();
        if (suDepDialog != null)
            suDepDialog.dismiss();
        if (suOrgDialog != null)
            suOrgDialog.dismiss();
        if (suTeacherDialog != null)
            suTeacherDialog.dismiss();

        // Safe to run before buildInputFields, because the list starts empty. Input types other
        // than 2 and 4 have no dialog to close.
        for (ProjectGroupInputCustom inputCustom : (List<ProjectGroupInputCustom>) inputCustomList) {
            if ((inputCustom.getInputtype() == 2 || inputCustom.getInputtype() == 4) &&
                    inputCustom.getDialog() != null) {
                inputCustom.getDialog().dismiss();
            }

        }
        super.finish();
    }

    @Override
    public void onClick(View view) {
        // isFastClick drops repeated taps, so a double tap cannot open two dialogs or start two
        // activities.
        if (ActionClickListener.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.genderText: {
                if (genderDialog != null)
                    genderDialog.show();
                break;
            }

            case R.id.depText: {
                if (depDialog != null)
                    depDialog.show();
                break;
            }

            case R.id.specialText: {
                // The major list depends on the chosen college, so the picker is rebuilt on every
                // click from the current depId. With no college chosen, a toast is shown and no
                // dialog is opened.
                if (TextUtils.isEmpty(depId)) {
                    Toast.makeText(getApplicationContext(), "请先选择学院！",
                            Toast.LENGTH_LONG).show();
                    return;
                }

                RequestParams requestParams = new RequestParams();
                requestParams.setController("school");
                requestParams.setAction("dropdeplist");
                requestParams.addParam("schoolid", "" + member.getSchoolid());
                requestParams.addParam("parentid", depId);
                specialDialog = new GroupSelectDialog(context, "请选择专业",
                        specialId, requestParams, new MajorPickerCallback(this), new DismissCallback(this));
                specialDialog.show();
                break;
            }

            case R.id.gradeText: {
                if (gradeDialog != null)
                    gradeDialog.show();
                break;
            }

            case R.id.addGroupBt: {
                // When currentActivityClass() reports GroupListActivity, control exits to main.
                // Otherwise it opens the group list for this project and finishes this screen,
                // which also dismisses its dialogs.
                if (currentActivityClass() == GroupListActivity.class)
                    exitToMain();
                else {

                    Intent intent = new Intent();
                    intent.setClass(context, GroupListActivity.class);
                    intent.putExtra("ProjectID", projectId);
                    startActivity(intent);
                    finish();
                }
                break;
            }

            case R.id.subjectTypeText: {
                if (subjectTypeDialog != null)
                    subjectTypeDialog.show();
                break;
            }

            case R.id.suDepIDText: {
                if (suDepDialog != null)
                    suDepDialog.show();
                break;
            }

            case R.id.suOrgIDText: {
                if (suOrgDialog != null)
                    suOrgDialog.show();
                break;
            }

            case R.id.suTeacherIDText: {
                // The teacher list is fetched per college, so it needs suDepId. Like the major
                // picker, it is rebuilt on each click from the latest selection.
                if (TextUtils.isEmpty(suDepId)) {
                    Toast.makeText(getApplicationContext(), "请先选择学院！",
                            Toast.LENGTH_LONG).show();
                    return;
                }

                RequestParams requestParams = new RequestParams();
                requestParams.setController("sup");
                requestParams.setAction("dropteacherlist");
                requestParams.addParam("depid", suDepId);
                suTeacherDialog = new GroupSelectDialog(context, "请选择指导教师",
                        suTeacherId, requestParams, new TutorPickerCallback(this), null);
                suTeacherDialog.show();
                break;
            }
        }
    }

    /**
     * Sets context before anything else, because later steps pass it to dialogs and inflation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        projectId = getIntent().getIntExtra("ProjectID", 0);

        // With no project id, exitToMain is called and onCreate returns before setContentView. No
        // view is bound and no task is started.
        if (projectId == 0) {
            exitToMain();
            return;
        }

        setContentView(R.layout.activity_create_group);
        // Kept for onTouchEvent, which uses it to hide the soft keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        titleText = (TextView) findViewById(R.id.titleText);
        addGroupButton = (TextView) findViewById(R.id.addGroupBt);
        groupNameEdit = (ClearEditText) findViewById(R.id.groupNameEdit);
        descEdit = (ClearEditText) findViewById(R.id.descEdit);
        requirementEdit = (ClearEditText) findViewById(R.id.requirementEdit);
        fSuTeacherEdit = (ClearEditText) findViewById(R.id.fSuTeacherEdit);
        suTeacherTelEdit = (ClearEditText) findViewById(R.id.suTeacherTelEdit);

        subjectTypeText = (TextView) findViewById(R.id.subjectTypeText);
        isPublicCheckBox = (CheckBox) findViewById(R.id.isPublicCheckBox);
        cyjhLayout = (LinearLayout) findViewById(R.id.cyjhLay);
        groupNameLayout = (LinearLayout) findViewById(R.id.groupNameLL);
        descLayout = (LinearLayout) findViewById(R.id.descLL);
        requirementLayout = (LinearLayout) findViewById(R.id.requirementLL);
        subjectTypeLayout = (LinearLayout) findViewById(R.id.subjectTypeLL);

        inputLayout = (LinearLayout) findViewById(R.id.inputLayout);

        suDepText = (TextView) findViewById(R.id.suDepIDText);
        suTeacherText = (TextView) findViewById(R.id.suTeacherIDText);
        suOrgText = (TextView) findViewById(R.id.suOrgIDText);
        backButton = (ImageView) findViewById(R.id.backBt);
        backButton.setOnClickListener(backListener);
        addGroupButton.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.submitBt);
        submitButton.setOnClickListener(submitListener);

        genderText = (TextView) findViewById(R.id.genderText);
        schoolText = (TextView) findViewById(R.id.schoolText);
        depText = (TextView) findViewById(R.id.depText);
        specialText = (TextView) findViewById(R.id.specialText);
        gradeText = (TextView) findViewById(R.id.gradeText);
        nameEdit = (ClearEditText) findViewById(R.id.nameEdit);
        stuNumEdit = (ClearEditText) findViewById(R.id.stuNumEdit);

        // Both tasks start only after every view is bound and every listener attached. Each call
        // gets its own CreateGroupTask instance and a key string selecting what it does.
        new CreateGroupTask(this).execute("CheckCreateGroup");
        new CreateGroupTask(this).execute("GetInfo");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter clicks the submit button and consumes the key. When the button is hidden, the
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (submitButton.getVisibility() == View.VISIBLE) {
                submitButton.performClick();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives touches that no view consumed. A tap on empty space
        // therefore hides the keyboard for whichever view holds focus. Touch handling itself is
        // left to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Without a focused view that has a window token there is no keyboard to hide, so the
            // call is skipped.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().
                        getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
