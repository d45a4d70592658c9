/*
 * Supplies KeyValueMd projects to a list whose rows slide sideways to show rename and delete
 * buttons. getView inflates or recycles a row, keeps a ProjectItemHolder in its tag and tags both
 * buttons with the row position. It then attaches new touch and click listeners. Those listeners
 * write pendingParams, and newName for a rename, on this adapter, then start an UpdateProjectTask.
 * The task copies those values and, on success, changes items and calls notifyDataSetChanged.
 */
package com.belratia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.zenbenix.R;
import com.models.KeyValueMd;

import java.util.List;

/**
 * 滑动listview pubproj_sliding_item.xml专用listAdapter
 * 
 */
public class ProjectListAdapter extends BaseAdapter {
	List<KeyValueMd> items;
	private int itemWidth;
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_FOOTER = 1;
	/**
	 * Request string of key=value pairs joined by ";;", filled by the delete or rename listener
	 * just before an UpdateProjectTask is created.
	 */
	String pendingParams = "";
	/**
	 * Name typed in the rename dialog. The task copies it and applies it to the item only after a
	 * successful reply.
	 */
	String newName = "";
	Context context;

	public ProjectListAdapter(Context context, List<KeyValueMd> list, int itemWidth) {
		this.context = context;
		this.itemWidth = itemWidth;
		items = list;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProjectItemHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.pubproj_sliding_item,
					parent, false);
			holder = new ProjectItemHolder(this);
			holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.hsv_pubproj);
			holder.actionLayout = convertView.findViewById(R.id.ll_pubproj_action);
			holder.contentLayout = convertView.findViewById(R.id.ll_pubproj_content);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_pubproj_name);
			holder.updateButton = (Button) convertView.findViewById(R.id.btn_pubproj_update);
			holder.deleteButton = (Button) convertView.findViewById(R.id.btn_pubproj_delete);

			// The content part takes the width passed to the constructor. How much of the action
			// part shows therefore depends on the horizontal scroll position.
			holder.contentLayout.getLayoutParams().width = this.itemWidth;

			convertView.setTag(holder);
		} else {
			holder = (ProjectItemHolder) convertView.getTag();
		}
		// recycled rows must carry the position they now show
		holder.deleteButton.setTag(position);
		holder.updateButton.setTag(position);
		convertView.setOnTouchListener(new SlideTouchListener(this));

		// A recycled row may still be slid open from the item it showed before, so it is scrolled
		// back to the start.
		if (holder.scrollView.getScrollX() != 0) {
			holder.scrollView.scrollTo(0, 0);
		}

		holder.nameText.setText(items.get(position).getItemName());
		holder.updateButton.setOnClickListener(new RenameClickListener(this));
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this));

		return convertView;
	}

}
