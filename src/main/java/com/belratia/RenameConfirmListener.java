/*
 * Confirm button of the rename dialog. It builds the rename request for the chosen project and
 * starts an UpdateProjectTask of type 1, which sets the new name on the item if the update
 * succeeds.
 */
package com.belratia;

import android.content.DialogInterface;
import android.widget.EditText;

import com.tools.GlobalVar;

class RenameConfirmListener implements DialogInterface.OnClickListener {
	final RenameClickListener parentListener;
	private final int projectIndex;
	private final EditText nameEdit;

	RenameConfirmListener(RenameClickListener parentListener, int projectIndex, EditText nameEdit) {
		this.parentListener = parentListener;
		this.projectIndex = projectIndex;
		this.nameEdit = nameEdit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ProjectListAdapter adapter = this.parentListener.adapter;
		// Uses the same key=value;; form as the delete request. Both pendingParams and newName
		// must be set before the task is built, because its constructor copies them.
		adapter.pendingParams = "ProjectID=" + adapter.items.get(this.projectIndex).getItemValue() + ";;";
		adapter.pendingParams += "ProjectName=" + this.nameEdit.getText().toString() + ";;";
		adapter.pendingParams += "UpdateBy=" + GlobalVar.loginInfo.getMemberID() + ";;";
		// Read from the edit box again here. The task shows this value only after the server
		// replies "success".
		adapter.newName = this.nameEdit.getText().toString();
		new UpdateProjectTask(adapter, adapter.context, 1, this.projectIndex).execute();
	}
}
