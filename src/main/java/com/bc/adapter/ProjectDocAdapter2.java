/*
 * Shows ProjectFlowDoc entries as upload rows, each with a file-type icon, a name, a required
 * marker and an upload state. getView uses uploadid to choose between two states. With zero, the
 * icon follows the document's expected doctype and the button text depends on whether a local file
 * path is set. With a nonzero id, the icon follows the earlier upload's extension and a relative
 * last-upload time is shown. A separate chosen marker follows the local file path in both states.
 */
package com.bc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.bean.ProjectFlowDoc;
import com.velmelor.R;
import com.bc.util.DateTextUtils;

import java.util.List;

public class ProjectDocAdapter2 extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;

	public ProjectDocAdapter2(Context context, List items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return ((items == null || items.size() <= 0) ? 0 : items.size());
	}

	@Override
	public Object getItem(int position) {
		// Returns the ProjectFlowDoc element itself, while getItemId returns the position.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DocViewHolder2 holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.doc_upload_list_item,
					parent, false);

			holder = new DocViewHolder2();
			holder.fileImage = (ImageView) convertView
					.findViewById(R.id.fileImg);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.titleText);
			holder.uploadText = (TextView) convertView
					.findViewById(R.id.uploadText);
			holder.uploadInfoText = (TextView) convertView
					.findViewById(R.id.uploadInfoText);
			holder.chooseText=(TextView) convertView
					.findViewById(R.id.chooseText);
			holder.isMustText=(TextView) convertView.findViewById(R.id.isMustText);
			convertView.setTag(holder);
		} else {
			holder = (DocViewHolder2) convertView.getTag();
		}
		if (position < items.size()) {
			// Any failure is logged and the row keeps whatever it showed
			// for its previous item.
			try {
				holder.titleText.setText(((ProjectFlowDoc) items.get(position)).getName());
				// Only an ismust value of 1 shows the required marker. Every other value hides it,
				// which also clears a marker left on a recycled row.
				if(((ProjectFlowDoc)items.get(position)).getIsmust()==1)
				{
					holder.isMustText.setVisibility(View.VISIBLE);
				}else
				{
					holder.isMustText.setVisibility(View.GONE);
				}
				// An uploadid of 0 means nothing has been uploaded yet for this document.
				if(((ProjectFlowDoc) items.get(position)).getUploadid()==0)
				{
					
					holder.uploadInfoText.setVisibility(View.GONE);
					String docExt=((ProjectFlowDoc) items.get(position)).getDoctype();
					// A null type becomes an empty string, so it falls through to the generic file
					// icon instead of throwing.
					if (docExt == null) docExt = "";
					// Types match in any case.
					if (docExt.equalsIgnoreCase("pdf")) {
						holder.fileImage.setImageResource(R.drawable.pdf_ico);
					}

					else if (docExt.equalsIgnoreCase("doc") || docExt.equalsIgnoreCase("docx")) {
						holder.fileImage
								.setImageResource(R.drawable.word_ico);
					} else if (docExt.equalsIgnoreCase("xls") || docExt.equalsIgnoreCase("xlsx")) {
						holder.fileImage.setImageResource(R.drawable.xls_ico);
						
					}else if(docExt.equalsIgnoreCase("txt"))
					{
						holder.fileImage.setImageResource(R.drawable.txt_ico);
					}
					else {
						// 未知文件
						holder.fileImage.setImageResource(R.drawable.file_ico);

					}
					
					
					// A non-empty local path means a file has already been picked, so the button
					// offers to choose again.
					if(!TextUtils.isEmpty(((ProjectFlowDoc) items.get(position)).getFilePath()))
					{
						holder.uploadText.setText("重选");	
						
					}else {
						holder.uploadText.setText("上传");
					}
					
					// The time text is cleared here as well, so a recycled row that last showed an
					// uploaded item keeps no stale time.
					holder.uploadInfoText.setText("");
					holder.uploadInfoText.setVisibility(View.GONE);
				}else {
					// This branch reads the stored upload's extension rather than doctype. It has
					// no txt case, so txt gets the generic icon here.
					String docExt=((ProjectFlowDoc) items.get(position)).getUploadext();
					if (docExt == null) docExt = "";
					if (docExt.equalsIgnoreCase("pdf")) {
						holder.fileImage.setImageResource(R.drawable.pdf_ico);
					}

					else if (docExt.equalsIgnoreCase("doc") || docExt.equalsIgnoreCase("docx")) {
						holder.fileImage
								.setImageResource(R.drawable.word_ico);
					} else if (docExt.equalsIgnoreCase("xls") || docExt.equalsIgnoreCase("xlsx")) {
						holder.fileImage.setImageResource(R.drawable.xls_ico);
						
					}
					else {
						// 未知文件
						holder.fileImage.setImageResource(R.drawable.file_ico);

					}
					
					// The upload timestamp is formatted to a full date-time string, then parsed
					// back with the same pattern so timeAgo can turn it into relative text.
					String uploadInfo=DateTextUtils.formatTimestamp(((ProjectFlowDoc) items.get(position)).getUploadcreatetime(), "yyyy-MM-dd HH:mm:ss");
					holder.uploadInfoText.setText("上次上传："+DateTextUtils.timeAgo(DateTextUtils.parseDate(uploadInfo, "yyyy-MM-dd HH:mm:ss")));
					holder.uploadInfoText.setVisibility(View.VISIBLE);
					holder.uploadText.setText("重选");
				}
				// Independent of the upload state, a chosen local file shows the chosen marker.
				// Otherwise the marker is blanked and set to GONE so it takes no space.
				if(!TextUtils.isEmpty(((ProjectFlowDoc) items.get(position)).getFilePath()))
				{
					holder.chooseText.setText("已选");
					holder.chooseText.setVisibility(View.VISIBLE);		
				}
				else{
					holder.chooseText.setText("");
					holder.chooseText.setVisibility(View.GONE);		
				}
				
			} catch (Exception e) {
					Log.e("ProUploadListAdapter",e.getMessage());

			}
		}

		return convertView;
	}

}
