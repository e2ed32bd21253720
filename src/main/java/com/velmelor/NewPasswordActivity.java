/*
 * A screen for entering and repeating a new password for a mobile number and code supplied through
 * the Intent extras. onCreate requires non-empty Mobile and Code extras and otherwise leaves
 * through exitToMain. It then binds the two password fields and attaches the cancel and save
 * listener objects, which receive this activity. The mobile, code and password strings sit in
 * package-visible fields so those listener objects can read and set them.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ClearEditText;
import com.bc.widget.LoadingDialog;

public class NewPasswordActivity extends BaseActivity {
    Context context;

    ClearEditText newPasswordEdit, repPasswordEdit;
    /**
     * Filled from the extras and the edit fields, and package-visible so the save listener, which
     * receives this activity, can reach them.
     */
    String newPassword, repPassword, code, mobile;

    private ImageView backBt;
    private Button submitButton;

    LoadingDialog loadingLayout;
    ResponseResult result;

    /**
     * 取消回退
     */
    private ActionClickListener backClickListener = new NewPasswordCancelClick(this);

    /**
     * 保存
     */
    private ActionClickListener submitClickListener = new NewPasswordSaveClick(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        Intent intent = getIntent();

        mobile = intent.getStringExtra("Mobile");
        code = intent.getStringExtra("Code");

        // TextUtils.isEmpty treats null and "" alike, so a missing extra and an empty one both
        // exit before the layout is set.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            this.exitToMain();
            return;
        }

        setContentView(R.layout.activity_newpwd);

        submitButton = (Button) findViewById(R.id.submitBt);

        newPasswordEdit = (ClearEditText) findViewById(R.id.newPasswordEdit);
        repPasswordEdit = (ClearEditText) findViewById(R.id.repPasswordEdit);
        backBt = (ImageView) findViewById(R.id.backBt);

        backBt.setOnClickListener(backClickListener);

        submitButton.setOnClickListener(submitClickListener);

    }

}
