/*
 * Opens a popup menu under the tapped view listing day, week, month and year reports. The item ids
 * 1 to 4 are the reportPeriod values that ReportPeriodMenuListener copies into ReportActivity.
 */
package com.obvara;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

class ReportPeriodClickListener implements View.OnClickListener {
	// region 变量定义或初始化
	final ReportActivity activity;

	// endregion

	ReportPeriodClickListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PopupMenu popupMenu = new PopupMenu(this.activity, v);
		popupMenu.getMenu().add(Menu.NONE, 1, 0, "日报表");
		popupMenu.getMenu().add(Menu.NONE, 2, 0, "周报表");
		popupMenu.getMenu().add(Menu.NONE, 3, 0, "月报表");
		popupMenu.getMenu().add(Menu.NONE, 4, 0, "年报表");
		popupMenu.setOnMenuItemClickListener(new ReportPeriodMenuListener(this));
		popupMenu.show();
	}
}
