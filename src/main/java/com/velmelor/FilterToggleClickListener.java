/*
 * Toggles the fragment's search panel from the filter button and swaps the button icon to match.
 * Showing the panel slides it in with an animation; hiding it takes effect at once.
 */
package com.velmelor;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bc.widget.ActionClickListener;

class FilterToggleClickListener extends ActionClickListener {

    final ContestFragment fragment;

    FilterToggleClickListener(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while a list load runs. isRefreshing is set when RefreshListener or the
        // scroll listener starts ProjectListTask, and cleared in its handleResult.
        if (!fragment.isRefreshing) {
            if (fragment.searchPanel.getVisibility() == View.GONE) {
                fragment.filterButton.setImageResource(R.drawable.filter_on);
                fragment.searchPanel.setVisibility(View.VISIBLE);
                Animation searchPanelIn = AnimationUtils.loadAnimation(fragment.context, R.anim.search_panel_push_in);
                fragment.searchPanel.setAnimation(searchPanelIn);
            } else {
                fragment.searchPanel.setVisibility(View.GONE);
                fragment.filterButton.setImageResource(R.drawable.filter);
            }
        }
    }
}
