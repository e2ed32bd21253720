/*
 * Binds Project entries to home_list_item rows that show title, school, date range, a status badge
 * and an image. Row views are cached in a ProjectViewHolder through the row tag and refilled on
 * each bind. The image first shows the bundled default drawable. ImageLoader then fetches the
 * project's mobile image from a fixed host prefix and replaces it.
 */
package com.bc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.bc.bean.Project;
import com.velmelor.R;
import com.bc.util.DateTextUtils;

import java.util.List;

public class ProjectListAdapter extends BaseAdapter {
	private List projects;
	private LayoutInflater inflater;

	public ProjectListAdapter(Context context, List projects) {
		this.projects = projects;
		this.inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return projects != null && projects.size() > 0 ? projects.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Project.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProjectViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_list_item, parent,
					false);
			holder = new ProjectViewHolder();

			holder.title = (TextView) convertView.findViewById(R.id.title);

			holder.school = (TextView) convertView.findViewById(R.id.school);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.image = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);

		} else {
			holder = (ProjectViewHolder) convertView.getTag();
		}

		if (position < projects.size()) {
			holder.title.setText(((Project) projects.get(position)).getTitle());

			// The begin and end dates are each formatted with the pattern yy年MM月dd日 through
			// DateTextUtils and joined with " 至 ".
			holder.date.setText(DateTextUtils.formatTimestamp(
					((Project) projects.get(position)).getBegindate(),
					"yy年MM月dd日")
					+ " 至 "
					+ DateTextUtils.formatTimestamp(
							((Project) projects.get(position)).getEnddate(),
							"yy年MM月dd日"));

			holder.school.setText(((Project) projects.get(position))
					.getSchoolname());

			// Only status values 1, 2 and 3 set the badge text and background. Any other value
			// leaves whatever a recycled row showed before.
			switch (((Project) projects.get(position)).getStatus()) {
			case 1:
				holder.status.setText("准备报名");
				holder.status.setBackgroundResource(R.drawable.grey_background);
				break;
			case 2:
				holder.status.setText("正在进行");
				holder.status.setBackgroundResource(R.drawable.green_background);
				break;
			case 3:
				holder.status.setText("大赛结束");
				holder.status.setBackgroundResource(R.drawable.red_background);
				break;

			}

			// The default image is set first, so a recycled row shows it instead of the previous
			// project's picture until the loader replaces it.
			holder.image.setImageResource(R.drawable.def);

			// The address is the fixed host prefix plus getMobileimg(). It is wrapped in
			// ImageViewAware so the loader targets this holder's image view.
			ImageLoader.getInstance()
					.displayImage("http://images.example"
							+ ((Project) projects.get(position))
									.getMobileimg(),
							new ImageViewAware(holder.image, false));
		}

		return convertView;
	}
}
