/*
 * On OK in the template dialog, copies the edited text into the settings screen's shortMsgText and
 * stores it under the MSGTEMPLET login preference.
 */
package com.obvara;

import android.content.DialogInterface;
import android.widget.EditText;

class MessageTemplateSaveListener implements DialogInterface.OnClickListener
{
	final MessageTemplateEditClickListener owner;
	private final EditText input;

	MessageTemplateSaveListener(MessageTemplateEditClickListener owner, EditText input)
	{
		this.owner = owner;
		this.input = input;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		owner.owner.shortMsgText.setText(input.getText());
		// commit writes the preference synchronously before returning.
		owner.owner.loginPrefs.edit().putString("MSGTEMPLET", input.getText().toString()).commit();
	}
}
