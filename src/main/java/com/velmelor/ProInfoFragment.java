package com.velmelor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bc.bean.Project;
import com.bc.netcore.ResponseResult;

/**
 * The "简介" tab of the contest detail: shows the subtitle, slogan, school, current stage and
 * description from project/info in a scroll view, and reports on touch whether it is at its top
 * (for the detail screen's drag header).
 */
public class ProInfoFragment extends Fragment {

	int projectId = 0;
	ResponseResult projectResponse = new ResponseResult();
	Project project;
	ScrollView scrollView;

	private TextView subtitleText, sloganText, schoolText, flowText, descText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pro_info, container, false);
		projectId = getArguments().getInt("ProjectID", 0);

		scrollView = (ScrollView) view.findViewById(R.id.infoScroll);
		subtitleText = (TextView) view.findViewById(R.id.subtitleText);
		sloganText = (TextView) view.findViewById(R.id.sloganText);
		schoolText = (TextView) view.findViewById(R.id.schoolText);
		flowText = (TextView) view.findViewById(R.id.flowText);
		descText = (TextView) view.findViewById(R.id.descText);

		scrollView.setOnTouchListener(new ProInfoTouchListener(this));

		new ProInfoTask(this).execute(new String[]{"GetProjectInfo"});
		return view;
	}

	/**
	 * Shows the loaded project; does nothing while project is null or the view is gone.
	 */
	final void showInfo() {
		if (project != null && getView() != null) {
			subtitleText.setText(project.getSubtitle());
			sloganText.setText(project.getSlogan());
			schoolText.setText(project.getSchoolname());
			flowText.setText(project.getNowflowname());
			descText.setText(Html.fromHtml(project.getDescription()));
		}
	}
}
