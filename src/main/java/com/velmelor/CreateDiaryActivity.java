/*
 * Lets the user write a diary entry with a title, body, public flag, chosen competition project
 * and up to four attached files. onCreate binds the views and routes the back and clear buttons
 * through onClick and submit through its own listener. It then starts a CreateDiaryTask asking for
 * the group list. setupViews builds the project picker over the shared projects list, and the file
 * grid whose first entry is an "add" placeholder. Picked files come back through onActivityResult
 * and are written into the adapter's list. finish closes the picker dialog, and touches outside
 * any view hide the keyboard.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.UploadFileAdapter;
import com.bc.adapter.UploadRemoveListener;
import com.bc.bean.FileInfo;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.GroupSelectDialog;
import com.bc.widget.LoadingDialog;
import com.bc.widget.MessageDialog;
import com.bc.widget.filepicker.FileTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateDiaryActivity extends BaseActivity implements View.OnClickListener {

    Context context;
    private InputMethodManager inputMethodManager;

    //UI
    private ImageView backButton;
    private TextView titleText;
    TextView groupIdText;
    EditText titleEdit;
    EditText contentEdit;
    CheckBox isPublicCheckBox;
    private TextView wordsButton;
    private Button submitButton;
    private GridView docGrid;

    //DATA
    ResponseResult responseResult;
    ResponseResult uploadResult;

    //ADAPTERS
    private List<FileInfo> docs = new ArrayList<FileInfo>();
    /**
     * Placeholder cell with type "add" at index 0; onActivityResult tells it apart from real files
     * by that type.
     */
    private FileInfo addItem = new FileInfo();
    UploadFileAdapter docAdapter;

    String draftTitle;
    String draftContent;
    String draftGroup;
    int selectedDoc = 0;
    int selectedGroup = 1;

    //PROJECT
    GroupSelectDialog projectDialog;
    /**
     * Shown by the picker dialog; onClick checks it is non-empty before opening the dialog.
     */
    List projects = new ArrayList();

    //PROGRESS
    LoadingDialog progressDialog;

    //INIT UI
    @SuppressWarnings("unchecked")
    final void setupViews() {

        //PROJECT
        projectDialog = new GroupSelectDialog(context, "请选择参赛项目", new ProjectPickerCallback(this), null);
        projectDialog.setItems(projects);
        groupIdText.setOnClickListener(this);

        //ADD BUTTON
        addItem.setIndex(0);
        addItem.setType("add");
        // The grid starts with just the placeholder, so selectedDoc 0 points at it and the first
        // pick is appended rather than overwriting.
        docs.add(addItem);
        docGrid.setOnTouchListener(new MoveTouchListener2(this));

        docAdapter = new UploadFileAdapter(context, docs, docListener);
        docGrid.setAdapter(docAdapter);
    }

    @Override
    public void finish() {
        // The dialog is null until setupViews runs, hence the check; dismissing it here keeps it
        // from outliving the activity's window.
        if (projectDialog != null) projectDialog.dismiss();
        super.finish();
    }

    //FILE SELECT CALLBACK
    private UploadRemoveListener docListener = new FileSelectCallback(this);

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 0 with RESULT_OK is handled; just the first path of the "result" list
        // is used, and data is read with no null check.
        if (requestCode == 0 && resultCode == RESULT_OK) {

            //MEDIA SELECTED
            final List<String> mPaths = data.getStringArrayListExtra("result");
            final String mImagePath = mPaths.get(0);

            FileInfo uploadFile = new FileInfo();

            //SHOW ON GRID
            List docs = docAdapter.getFiles();
            uploadFile.setType(FileTypeUtil.getFileType(mImagePath));
            uploadFile.setFilePath(mImagePath);

            // If the selected cell is the placeholder the file is appended; otherwise the selected
            // file's path and type are replaced in place.
            if (((FileInfo)docs.get(this.selectedDoc)).getType().equals("add")) {
                docAdapter.addFile(uploadFile);
            } else {
                ((FileInfo)docs.get(this.selectedDoc)).setFilePath(uploadFile.getFilePath());
                ((FileInfo)docs.get(this.selectedDoc)).setType(uploadFile.getType());
            }

            // Caps the list at four entries: after an append that leaves five, index 4, the last
            // entry, is removed.
            if (docs.size() > 4) docAdapter.removeFile(docs.size() - 1);

            docAdapter.notifyDataSetChanged();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        // Repeated taps within the fast-click window are dropped before any case runs.
        if (ActionClickListener.isFastClick()) return;

        switch(v.getId()) {

            case R.id.backBt:
                exitToMain();
                break;

            case R.id.wordsButton:
                contentEdit.setText("");
                break;

            case R.id.groupIDText:

                // With no projects loaded the picker would be empty, so a notice is shown instead.
                if (projects != null && projects.size() > 0) {
                    if (projectDialog != null) projectDialog.show();
                } else {
                    MessageDialog messageDialog = new MessageDialog(context, "提示信息", "您还未参加任何比赛项目！", null);
                    messageDialog.show();
                }
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        //SHOW UI
        setContentView(R.layout.activity_create_diary);
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        //INIT UI
        titleText = (TextView)findViewById(R.id.titleText);
        groupIdText = (TextView)findViewById(R.id.groupIDText);
        titleEdit = (EditText)findViewById(R.id.titleEdit);
        contentEdit = (EditText)findViewById(R.id.contentEdit);
        wordsButton = (TextView)findViewById(R.id.wordsButton);
        backButton = (ImageView)findViewById(R.id.backBt);
        isPublicCheckBox = (CheckBox)findViewById(R.id.isPublicCheckBox);

        backButton.setOnClickListener(this);
        wordsButton.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.submitBt);
        submitButton.setOnClickListener(submitListener);

        //MEDIA
        docGrid = (GridView)findViewById(R.id.docGrid);

        //GET PROJECTS
        new CreateDiaryTask(this).execute(new String[]{"GetGroupList"});
    }

    private View.OnClickListener submitListener = new SubmitClickListener(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the submit button is visible, Enter clicks it and the key is consumed; other
        // keys, and Enter with the button hidden, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && submitButton.getVisibility() == View.VISIBLE) {
            submitButton.performClick();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only sees touches no view consumed, so a press on empty space
        // hides the keyboard; both focus checks guard against no focused view or one not attached
        // to a window.
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

}
