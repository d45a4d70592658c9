/*
 * Dialog that shows either a layout resource or an already built view under a given title, with
 * the window centered. Both full constructors set the content and title first, then read the
 * window's layout attributes, set center gravity and write the attributes back.
 */
package com.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class TitledDialog extends Dialog
{
	public TitledDialog(Context context)
	{
		super(context);
	}

	public TitledDialog(Context context, int layoutId, String title)
	{
		super(context);
		setContentView(layoutId);
		setTitle(title);
		
		Window window = getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		
		window.setGravity(Gravity.CENTER);
		window.setAttributes(wlp);
	}
	
	/**
	 * Same steps as the layout-id constructor, but the content is a view passed in.
	 */
	public TitledDialog(Context context, View view, String title)
	{
		super(context);
		setContentView(view);
		setTitle(title);
		
		Window window = getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		
		window.setGravity(Gravity.CENTER);
		window.setAttributes(wlp);
	}
}
