/*
 * Maps a tap on the More screen's list to one action, chosen by the MoreItemID value in that row's
 * map. The actions are opening the settings, password, suggestion or description screen, checking
 * for updates, or sharing a text.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenbenix.RegisterActivity;
import com.tools.GlobalVar;
import com.tools.UpdateController;

class MoreItemClickListener implements AdapterView.OnItemClickListener {
	// region 变量定义或初始化
	final MoreActivity activity;

	// endreigon

	MoreItemClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.items directly, so the list rows and that data must stay
		// in the same order; a code that matches no branch does nothing.
		String code = this.activity.items.get(position)
				.get("MoreItemID").toString();
		if (code.equals("MORE_SETTING")) {
			Intent intent = new Intent(this.activity, SettingActivity.class);
			this.activity.startActivity(intent);
		} else if (code.equals("MORE_PASSWORD")) {
			// Login type 1 changes its password on RegisterActivity with IsRegister set to false;
			// every other login type uses PassWordActivity.
			if (GlobalVar.loginType == 1) {
				Intent intent = new Intent(this.activity,
						RegisterActivity.class);
				intent.putExtra("IsRegister", false);
				this.activity.startActivity(intent);
			} else {
				Intent intent = new Intent(this.activity,
						PassWordActivity.class);
				this.activity.startActivity(intent);
			}
		} else if (code.equals("MORE_SUGGESTION")) {
			Intent intent = new Intent(this.activity, SuggestionActivity.class);
			this.activity.startActivity(intent);
			
        } else if (code.equals("MORE_UPDATE")) {
            // No screen is opened here; UpdateController does the whole check, called with true.
            new UpdateController(activity).checkUpdate(true);
		} else if (code.equals("MORE_FUNCDESC")) {
			Intent intent = new Intent(this.activity, FuncDescActivity.class);
			this.activity.startActivity(intent);
		} else if (code.equals("MORE_SHARE")) {
			// Shares a plain-text subject and message through the system chooser, so the user
			// picks the receiving app; the send intent also carries the new-task flag.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT,"示例置业");
			intent.putExtra(Intent.EXTRA_TEXT,"示例置业管理APP，让销售业绩提升30%最有效的方式");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.activity.startActivity(Intent.createChooser(intent, "分享"));
		}
	}
}
