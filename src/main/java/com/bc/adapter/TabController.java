/*
 * Drives a tab bar: each checked radio button selects the fragment at the same child index and
 * shows it in one container with a slide animation. The constructor adds fragment 0 and registers
 * itself as the RadioGroup's listener, so selectedIndex starts at 0 to match it. A switch pauses
 * the current fragment and resumes or adds the target. It then shows the target while hiding all
 * others, updates selectedIndex and notifies an optional TabSwitchListener.
 */
package com.bc.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velmelor.R;

import java.util.List;

public class TabController implements RadioGroup.OnCheckedChangeListener {

	private RadioGroup tabGroup;
	private int selectedIndex;
	private FragmentActivity activity;
	private TabSwitchListener switchListener;
	/**
	 * This flag is only ever set to true, so every switch clears the target's "param" argument.
	 */
	private boolean argsPending;
	private List fragments;
	private int containerId;
	private RadioButton tabHome;
	private RadioButton tabContest;
	private RadioButton tabFind;
	private RadioButton tabMy;

	public TabController(FragmentActivity activity, List fragments,
			int containerId, RadioGroup tabGroup) {
		
		argsPending = true;
		this.fragments = fragments;
		this.tabGroup = tabGroup;
		this.activity = activity;
		this.containerId = containerId;
		tabHome = (RadioButton) activity.findViewById(R.id.tab_home);
		tabContest = (RadioButton) activity.findViewById(R.id.tab_contest);
		tabFind = (RadioButton) activity.findViewById(R.id.tab_find);
		tabMy = (RadioButton) activity.findViewById(R.id.tab_my);
		tabGroup.setOnCheckedChangeListener(this);
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(containerId, (Fragment) fragments.get(0));
		transaction.commit();
	}

	@SuppressLint("ResourceAsColor")
	private void showFragment(int i) {
		// Commits one transaction per fragment, showing index i and hiding the rest. selectedIndex
		// changes only after the loop, so each transaction picks its animation against the old
		// index.
		for (int j = 0; j < fragments.size(); j++) {
			Fragment fragment = (Fragment) fragments.get(j);
			FragmentTransaction fragmenttransaction = beginSwitchTransaction(i);
			if (i == j)
				fragmenttransaction.show(fragment);
			else
				fragmenttransaction.hide(fragment);
			fragmenttransaction.commit();
		}

		selectedIndex = i;
	}

	private FragmentTransaction beginSwitchTransaction(int i) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();

		// Moving to a higher index slides left, otherwise right; for example, going from 0 to 2
		// uses slide_left_in and slide_left_out.
		if (i > selectedIndex) {
			fragmentTransaction.setCustomAnimations(R.anim.slide_left_in,
					R.anim.slide_left_out);
		} else {
			fragmentTransaction.setCustomAnimations(R.anim.slide_right_in,
					R.anim.slide_right_out);
		}

		return fragmentTransaction;
	}

	public int getCurrentIndex() {
		return selectedIndex;
	}

	public void setOnTabSwitchListener(TabSwitchListener tabswitchlistener) {
		switchListener = tabswitchlistener;
	}

	public Fragment getCurrentFragment() {
		return (Fragment) fragments.get(selectedIndex);
	}

	@Override
	public void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
		// Tab order in the RadioGroup must match the order of the fragments list, since the child
		// index picks the fragment.
		for (int i = 0; i < tabGroup.getChildCount(); i++) {
			
			if (tabGroup.getChildAt(i).getId() == checkedId) {
				Fragment f = (Fragment)fragments.get(i);
				FragmentTransaction fragmenttransaction = beginSwitchTransaction(i);
				if (argsPending) {
					Bundle bundle = f.getArguments();
					if (bundle != null)
						bundle.putString("param", null);
					else {
						bundle = new Bundle();
						bundle.putString("param", null);
						f.setArguments(bundle);
					}
				}
				argsPending = true;
				// The current fragment's lifecycle methods are called directly. A target not yet
				// added is attached in this transaction, which is committed after showFragment's
				// show and hide transactions.
				getCurrentFragment().onPause();
				if (f.isAdded())
					f.onResume();
				else
					fragmenttransaction
							.add(containerId, f, "");
				showFragment(i);
				fragmenttransaction.commit();
				if (switchListener != null)
					switchListener.onTabSelected(radiogroup, checkedId, i);
			}
		}

	}
}
