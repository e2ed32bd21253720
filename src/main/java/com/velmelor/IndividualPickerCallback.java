/*
 * Receives a single-select pick for one custom input row of MDIndividualActivity. The word is
 * shown in the row's TextView, the key is stored in the input model that IndividualSubmitClick
 * later sends, and the shared singleSelectDialog is hidden.
 */
package com.velmelor;

import android.widget.TextView;

import com.bc.bean.ProjectGroupInputCustom;
import com.bc.widget.ItemSelectListener;

class IndividualPickerCallback implements ItemSelectListener
{
    MDIndividualActivity context;
    TextView inputTextView;
    ProjectGroupInputCustom indivInput;

    IndividualPickerCallback(MDIndividualActivity activity, TextView textView, ProjectGroupInputCustom custom)
    {
        context = activity;
        inputTextView = textView;
        indivInput = custom;
    }

    @Override
    public void onItemSelected(String key, String word, int level, String extra)
    {
        inputTextView.setText(word);
        indivInput.setValue(key);

        context.singleSelectDialog.hide();
    }

}
