/*
 * Opens a dialog for editing the SMS template, prefilled from the settings screen's shortMsgText;
 * MessageTemplateSaveListener applies the edit and MessageTemplateCancelListener discards it.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class MessageTemplateEditClickListener implements View.OnClickListener
{
	final SettingActivity owner;

	MessageTemplateEditClickListener(SettingActivity owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View arg0)
	{
		// The save listener keeps this EditText so it can read the edited text when OK is pressed.
		final EditText inputText = new EditText(owner);
		inputText.setPadding(10, 10, 10, 10);
		inputText.setText(owner.shortMsgText.getText());
		AlertDialog.Builder dialog = new AlertDialog.Builder(owner);
		dialog.setTitle("短信模板").setView(inputText)
		.setPositiveButton("确定", new MessageTemplateSaveListener(this, inputText))
		.setNegativeButton("取消", new MessageTemplateCancelListener(this)).show();
	}
}
