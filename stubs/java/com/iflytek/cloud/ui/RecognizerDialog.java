// Stand-in for the iFlytek speech SDK's RecognizerDialog. Instead of listening to the microphone it asks
// for the text in an EditText and hands it back as one dictation result; no speech is recognised.
package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog
{
	public RecognizerDialog(Context context, InitListener listener)
	{
		this.context = context;
		if (listener != null)
			listener.onInit(ErrorCode.SUCCESS);
	}

	public void setListener(RecognizerDialogListener listener)
	{
		this.listener = listener;
	}

	public void show()
	{
		final EditText input = new EditText(context);
		new AlertDialog.Builder(context)
				.setTitle("语音输入")
				.setView(input)
				.setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						deliver(input.getText().toString());
					}
				})
				.show();
	}

	private void deliver(String text)
	{
		if (listener == null)
			return;
		// Empty input gives onError; any other text gives exactly one result marked last, where
		// the SDK can send several partial results first.
		if (text.equals(""))
		{
			listener.onError(new SpeechError("没有输入"));
			return;
		}
		try
		{
			JSONObject word = new JSONObject().put("w", text);
			JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
			JSONObject result = new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(segment));
			listener.onResult(new RecognizerResult(result.toString()), true);
		}
		catch (JSONException e)
		{
			listener.onError(new SpeechError(e.getMessage()));
		}
	}

	private final Context context;
	private RecognizerDialogListener listener;
}
