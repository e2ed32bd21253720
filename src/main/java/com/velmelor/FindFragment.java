package com.velmelor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The third main tab. It has no features yet, so it shows the notice the app shows for the other
 * features still to come.
 */
public class FindFragment extends MemberFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_find, container, false);
	}
}
