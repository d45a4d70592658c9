/*
 * ProgressDialog preset as a spinner with a given title and message, which the user can cancel.
 */
package com.tools;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressMessageDialog extends ProgressDialog
{
	public ProgressMessageDialog(Context context)
	{
		super(context);
	}

	public ProgressMessageDialog(Context context, String title, String message)
	{
		super(context);
		setTitle(title);
		setMessage(message);
		setProgressStyle(ProgressDialog.STYLE_SPINNER);
		setIndeterminate(false);
		setCancelable(true);
	}
}
