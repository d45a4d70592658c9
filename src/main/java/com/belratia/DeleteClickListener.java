/*
 * Handles a tap on a project row's delete button. It builds a request that sets the project's
 * Status to false and starts an UpdateProjectTask of type 0, which removes the row if the update
 * succeeds.
 */
package com.belratia;

import android.view.View;

import com.tools.GlobalVar;

class DeleteClickListener implements View.OnClickListener {
	final ProjectListAdapter adapter;

	DeleteClickListener(ProjectListAdapter adapterArg) {
		this.adapter = adapterArg;
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		// The tag holds the row position set in ProjectListAdapter.getView. The task copies
		// pendingParams in its constructor, so the string must be complete before the task is
		// created.
		adapter.pendingParams = "ProjectID=" + adapter.items.get(index).getItemValue() + ";;";
		adapter.pendingParams += "Status=false;;";
		adapter.pendingParams += "UpdateBy=" + GlobalVar.loginInfo.getMemberID() + ";;";

		new UpdateProjectTask(adapter, adapter.context, 0, index).execute();
	}
}
