/*
 * Receives a multi-select submit for one custom input row of MDIndividualActivity. The displayed
 * value goes to the row's TextView and the key into the input model, which IndividualSubmitClick
 * later sends. The shared multiSelectDialog is then hidden; ids and fourId are not used.
 */
package com.velmelor;

import android.widget.TextView;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.widget.SubmitCallback;

class IndividualOptionCallback implements SubmitCallback
{
    MDIndividualActivity context;
    TextView inputTextView;
    ProjectGroupInputCustom indivInput;

    IndividualOptionCallback(MDIndividualActivity activity, TextView textView, ProjectGroupInputCustom custom)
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
