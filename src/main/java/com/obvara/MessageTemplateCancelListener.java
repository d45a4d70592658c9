/*
 * Cancel button of the message template dialog: it only dismisses the dialog, leaving the shown
 * template and the saved preference unchanged.
 */
package com.obvara;

import android.content.DialogInterface;

class MessageTemplateCancelListener implements DialogInterface.OnClickListener
{
	final MessageTemplateEditClickListener owner;

	MessageTemplateCancelListener(MessageTemplateEditClickListener owner)
	{
		this.owner = owner;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
