/*
 * Opens a rename dialog for the tapped project row, with the edit box prefilled with the current
 * name. Confirming passes the row index and the edit box to RenameConfirmListener; cancelling only
 * dismisses the dialog.
 */
package com.belratia;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class RenameClickListener implements View.OnClickListener {
	final ProjectListAdapter adapter;

	RenameClickListener(ProjectListAdapter adapterArg) {
		this.adapter = adapterArg;
	}

	@Override
	public void onClick(View v) {
		// Position stored on the button by ProjectListAdapter.getView.
		int index = (Integer) v.getTag();
		EditText edit = new EditText(this.adapter.context);
		edit.setPadding(10, 10, 10, 10);
		edit.setText(adapter.items.get(index).getItemName());
		new AlertDialog.Builder(adapter.context).setTitle("修改楼盘名称").setView(edit).setPositiveButton("确定", new RenameConfirmListener(this, index, edit)).setNegativeButton("取消", new RenameCancelListener(this))
				.show();
	}
}
