/*
 * Holds the views of one sliding project row. ProjectListAdapter.getView gets them back from the
 * row's tag when a row is recycled. SlideTouchListener reads scrollView and actionLayout from the
 * same tag.
 */
package com.belratia;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

class ProjectItemHolder {
	final ProjectListAdapter adapter;

	ProjectItemHolder(ProjectListAdapter adapterArg) {
		this.adapter = adapterArg;
	}

	public HorizontalScrollView scrollView;
	public View actionLayout;
	public View contentLayout;
	public TextView nameText;
	public Button updateButton;
	public Button deleteButton;
}
