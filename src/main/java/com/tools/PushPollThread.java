/*
 * Polls the "ShowPushMessageList" web call for the logged-in member while GlobalVar.pushEnabled
 * stays true. Each reply is stored in service.message, and message 1 is posted so MessageHandler
 * builds notifications.
 */
package com.tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

class PushPollThread extends Thread
{
	PushPollThread(MessageService service)
	{
		this.service = service;
	}

	@Override
	public void run()
	{
		while(GlobalVar.pushEnabled)
		{
			try
			{
				List<BasicNameValuePair> vlist = new ArrayList<BasicNameValuePair>();
				vlist.add(new BasicNameValuePair("memberID", GlobalVar.loginInfo.getMemberID()));
				service.message = GlobalVar.callWebService("ShowPushMessageList", vlist);
				service.handler.sendEmptyMessage(1);
				
				// There is one minute between polls; pushEnabled is checked only at the top of the
				// loop, so turning it off takes effect after the current sleep.
				Thread.sleep(60000L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (XmlPullParserException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	private MessageService service;
}
