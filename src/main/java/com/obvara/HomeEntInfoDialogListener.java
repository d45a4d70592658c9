/*
 * Shows a personal-info dialog for HomeEntActivity, built from GlobalVar.loginInfo. It has a
 * title, the lines as a plain item list and an OK button.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.tools.GlobalVar;

/**
 * A GlobalVar.loginType of 1 shows only the member name. Any other value adds department,
 * permission and project lines.
 */
class HomeEntInfoDialogListener implements OnClickListener
{
	final HomeEntActivity activity;
	
	HomeEntInfoDialogListener(HomeEntActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		String[] items;
	    
	    if (GlobalVar.loginType == 1)
	    {
	    	items = new String[]{ "姓名：" + GlobalVar.loginInfo.getMemberName() };
	    }
	    else
	    {
			items = new String[]{ "部门：" + GlobalVar.loginInfo.getDepartName(),
		                          "权限：" + GlobalVar.loginInfo.getRuleDetName(),
		                          "项目：" + GlobalVar.loginInfo.getProjectName(),
		                          "姓名：" + GlobalVar.loginInfo.getMemberName() };
	    }
		
		// No listener is attached to the items or the button, so the dialog only displays the
		// lines. The name is the last line in both branches.
		new AlertDialog.Builder(activity).setTitle("个人信息")
		.setItems(items, null)
		.setPositiveButton("确定", null)
		.show();
	}
}
