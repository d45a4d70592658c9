package com.obvara;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tools.GlobalVar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends the suggestion to SaveTestLog; callSucceeded carries the outcome to the UI thread.
 */
class SuggestionSubmitTask extends AsyncTask<Void, Void, Void>
{
	final SuggestionActivity activity;

	public SuggestionSubmitTask(SuggestionActivity activity, Context context)
	{
		this.activity = activity;
	}
	
	@Override
	protected Void doInBackground(Void... arg0)
	{
		List<NameValuePair> wsvars = new ArrayList<NameValuePair>();

		// loginType 1 marks the suggestion as from the personal edition, otherwise enterprise.
		if(GlobalVar.loginType==1)
		{
			activity.suggestion = "HandlerMessage=意见来自个人版;;";
		}
		else
		{
			activity.suggestion = "HandlerMessage=意见来自企业版;;";
		}
		
		// Fields are joined by ";;", e.g. "...;;TestMessage=hi;;CreateBy=42".
		activity.suggestion += "TestMessage=" + activity.suggestText.getText() + ";;CreateBy=" + GlobalVar.loginInfo.getMemberID();
		wsvars.add(new BasicNameValuePair("testInfo", activity.suggestion));
		
		try 
		{
			// callSucceeded ends true only when the call returns without throwing.
			activity.callSucceeded = false;
			GlobalVar.callWebService("SaveTestLog", wsvars);
			activity.callSucceeded = true;
		} 
		catch (Exception e) 
		{
			activity.callSucceeded = false;
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) 
	{
		super.onPostExecute(result);
		
		if(activity.callSucceeded)
			Toast.makeText(activity, "您的意见已近提交，我们将及时处理，谢谢！", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(activity, "操作失败，请检查网络！", Toast.LENGTH_SHORT).show();
	}

}
