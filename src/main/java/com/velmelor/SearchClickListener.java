/*
 * Applies the search panel. It stores the trimmed input text in selectedCategory, which
 * ProjectListTask sends as the key filter, hides the soft keyboard, closes the panel, resets the
 * filter icon and asks the fragment to reload the list.
 */
package com.velmelor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bc.widget.ActionClickListener;

class SearchClickListener extends ActionClickListener {

    final ContestFragment fragment;

    SearchClickListener(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // get search keyword
        fragment.selectedCategory = fragment.keywordEdit.getText().toString().trim();
        // hide input keyboard
        View currentFocus = fragment.getActivity().getCurrentFocus();
        // The keyboard is hidden only when a view has focus and has a window token, because the
        // call needs that token.
        if (null != currentFocus && null != currentFocus.getWindowToken()) {
            fragment.inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // hide search panel
        fragment.searchPanel.setVisibility(View.GONE);
        // set search button
        fragment.filterButton.setImageResource(R.drawable.filter);
        // reload data with new condition
        fragment.reloadProjects();
    }
}
