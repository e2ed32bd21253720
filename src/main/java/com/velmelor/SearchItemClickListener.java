/*
 * Opens ProjectInfoActivity for the tapped search result, passing that project's id in the
 * ProjectID extra.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.Project;

class SearchItemClickListener
  implements android.widget.AdapterView.OnItemClickListener
{

	@Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // Rows with id -1 are ignored; otherwise the row id, not the position, indexes projects,
        // so the adapter's item ids must equal list indexes.
        if(id != -1L)
        {
            int index = (int)id;
            // Ids at or past the list size are skipped, so get stays in range.
            if(activity.projects.size() > index)
            {
                Intent intent = new Intent();
                intent.setClass(activity.context, ProjectInfoActivity.class);
                intent.putExtra("ProjectID", ((Project)activity.projects.get(index)).getId());
                activity.startActivity(intent);
            }
        }
    }

    SearchItemClickListener(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    final SearchActivity activity;
}
