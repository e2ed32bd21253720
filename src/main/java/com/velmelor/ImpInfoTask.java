/*
 * Performs ImpInfoActivity's server calls in the background: loading the member's school, loading
 * existing student details to refill the form, and saving the completed form. request sends the
 * call matching the code, stores the response in an activity field, and returns the code;
 * handleResult then reads that field on the UI thread. A successful save records completion both
 * locally and on the member object. It then opens ImpInfoNActivity with the project and invite ids
 * and closes this screen.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.bean.School;
import com.bc.bean.Student;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.util.SharedPrefs;

import org.json.JSONException;

class ImpInfoTask extends AsyncTask {
    final ImpInfoActivity activity;
    ImpInfoTask(ImpInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object... params) {
        // The String[] handed to execute arrives here as that same array, so the cast holds; only
        // params[0] is read.
        return this.request((String[]) params);
    }
    @Override
    public void onPostExecute(Object result) {
        this.handleResult((String) result);
    }
    public String request(String... params) {
        String code = params[0];
        if(code.equals("GetSchoolInfo")) {
            RequestParams rp = new RequestParams();
            rp.setController("school");
            rp.setAction("info");
            // Both lookups are keyed by the logged-in member held on the activity.
            rp.addParam("id", "" + activity.member.getSchoolid());
            activity.schoolResult = NetClient.fetch(rp);
        }
        else if(code.equals("GetStudentInfo")) {
            RequestParams rp = new RequestParams();
            rp.setController("student");
            rp.setAction("allinfo");
            rp.addParam("memberid", "" + activity.member.getId());
            activity.studentResult = NetClient.fetch(rp);
        }
        else if(code.equals("improve")) {
            RequestParams rp = new RequestParams();
            rp.setController("student");
            rp.setAction("savestu");
            // Form values are sent as they stand on the activity, after ImpInfoSubmitListener has
            // checked that they are non-empty. The name goes under the plain "name" key, while the
            // rest use StudentForm[...] keys.
            rp.addParam("StudentForm[memberid]", "" + activity.member.getId());
            rp.addParam("name", activity.name);
            rp.addParam("StudentForm[depid]", activity.depId);
            rp.addParam("StudentForm[specialid]", activity.specialId);
            rp.addParam("StudentForm[grade]", activity.grade);
            rp.addParam("StudentForm[gender]", activity.gender);
            rp.addParam("StudentForm[stunum]", activity.stuNum);
            // The save response is stored in projectResult, which the "improve" branch of
            // handleResult reads.
            activity.projectResult = NetClient.fetch(rp);
        }
        return code;
    }
    public void handleResult(String code) {
        if(code.equals("GetSchoolInfo")) {
            if(activity.schoolResult.isError()) {
                Toast.makeText(activity.context.getApplicationContext(), activity.schoolResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else {
                try {
                    // Empty data with no error does nothing; a parse failure is only logged, and
                    // showSchool is not called.
                    if(!TextUtils.isEmpty(activity.schoolResult.getData())) {
                        activity.school = JsonUtils.parse(activity.schoolResult.getData(), School.class);
                        activity.showSchool();
                    }
                }
                catch (JSONException e) {
                    Log.e("Imp", e.getMessage());
                }
            }
        }
        else if(code.equals("GetStudentInfo")) {
            if(activity.studentResult.isError()) {
                Toast.makeText(activity.context.getApplicationContext(), activity.studentResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else {
                try {
                    // As with the school, empty data or bad JSON leaves the form as it is.
                    if(!TextUtils.isEmpty(activity.studentResult.getData())) {
                        activity.student = JsonUtils.parse(activity.studentResult.getData(), Student.class);
                        //回填页面
                        activity.fillForm();
                    }
                }
                catch (JSONException e) {
                    Log.e("Imp", e.getMessage());
                }
            }
        }
        else if(code.equals("improve")) {
        	 // The loading dialog from ImpInfoSubmitListener is closed first, whether the save
        	 // failed or succeeded.
        	 if(activity.dialog!=null&&activity.dialog.isShowing())
                 activity.dialog.dismiss();
             if(activity.projectResult.isError()) {
                Toast.makeText(activity.context.getApplicationContext(), activity.projectResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else {
                 //本地存储
                 SharedPrefs.put(activity.context, "isimp", Integer.valueOf(1));
                 // isimp is stored as the Integer 1 and the name as entered; the in-memory member
                 // is then updated to match.
                 SharedPrefs.put(activity.context, "name", activity.name);
                 activity.member.setIsimprove(1);
                 activity.member.setName(activity.name);
                Intent intent = new Intent();
                intent.setClass(activity.context, ImpInfoNActivity.class);
                // ProjectID and InviteID are passed on unchanged from this activity to the next
                // one.
                intent.putExtra("ProjectID", activity.projectId);
                intent.putExtra("InviteID", activity.inviteId);
                activity.startActivity(intent);
                // finish removes this screen, so going back from ImpInfoNActivity does not return
                // to the completed form.
                activity.finish();
            }
        }
        if(!code.equals("ERROR")) {
            //do nothing
        }
    }
}
