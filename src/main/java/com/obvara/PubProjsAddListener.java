/*
 * Adds a new project name for the logged-in member. It rejects an empty name or one already
 * listed, then builds the projInfo string and starts PubProjsLoadTask in save mode.
 */
package com.obvara;

import android.view.View;

import com.models.KeyValueMd;
import com.tools.GlobalVar;
import com.tools.MessageUtils;

class PubProjsAddListener implements View.OnClickListener {
	// region 变量定义或初始化
	final PubProjsActivity activity;

	// endregion

	PubProjsAddListener(PubProjsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// An empty name is ignored with no message.
		if (this.activity.nameInput.getText().toString().equals("")) {
		} else {
			boolean isExist = false;
			// The trimmed input is compared with each stored name, case-sensitive.
			for (KeyValueMd project : this.activity.projects) {
				if (project.getItemName().equals(
						this.activity.nameInput.getText().toString().trim())) {
					isExist = true;
				}
			}
			if (isExist) {
				MessageUtils.show(this.activity, "已经存在");
				return;
			}

			this.activity.projListView.setVisibility(View.GONE);
			this.activity.progressBar.setVisibility(View.VISIBLE);
			// Fields are joined as key=value with ;; between them; e.g. member 7 and name A give
			// MemberID=7;;ProjectName=A;;CreateBy=7. The task reads this field, so it must be set
			// before execute.
			this.activity.projInfo = "";
			this.activity.projInfo += ("MemberID="
					+ GlobalVar.loginInfo.getMemberID() + ";;");
			this.activity.projInfo += ("ProjectName="
					+ this.activity.nameInput.getText().toString().trim() + ";;");
			this.activity.projInfo += ("CreateBy="
					+ GlobalVar.loginInfo.getMemberID());
			new PubProjsLoadTask(this.activity, this.activity, PubProjsActivity.TYPE_SAVE)
					.execute();
		}
	}
}
