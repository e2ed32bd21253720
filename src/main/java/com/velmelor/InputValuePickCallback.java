/*
 * Receives a multi-select submit for one custom input row of MDGroupActivity. The displayed value
 * goes to the row's TextView and the key into the input model, then the shared multiSelectDialog
 * is hidden; ids and fourId are ignored.
 */
package com.velmelor;

import android.widget.TextView;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.widget.SubmitCallback;

class InputValuePickCallback implements SubmitCallback
{
    MDGroupActivity context;
    TextView inputTextView;
    ProjectGroupInputCustom indivInput;

    InputValuePickCallback(MDGroupActivity activity, TextView textView, ProjectGroupInputCustom custom)
    {
        context = activity;
        inputTextView = textView;
        indivInput = custom;
    }

    @Override
    public void onSubmit(String key, String value, long[] ids, String fourId)
    {
        inputTextView.setText(value);
        indivInput.setValue(key);

        context.multiSelectDialog.hide();
    }

}
