/*
 * Sends the IDs in service.messageIds to the "BatchUpdateSendResult" web call on a background
 * thread. It stores the reply in service.message and then posts message 2 to the service handler.
 */
package com.tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

class MsgIdsUpdateThread extends Thread
{
	MsgIdsUpdateThread(MessageHandler pHandler)
	{
		parent = pHandler;
	}

	@Override
	public void run()
	{
		try
		{
			List<BasicNameValuePair> vlist = new ArrayList<BasicNameValuePair>();
        	vlist.add(new BasicNameValuePair("MsgIDs", parent.service.messageIds));
        	parent.service.message = GlobalVar.callWebService("BatchUpdateSendResult", vlist);
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		} 
		catch (XmlPullParserException e)
		{
			e.printStackTrace();
		}

		// Message 2 is posted even when the call throws, so the handler hears back either way.
		parent.service.handler.sendEmptyMessage(2);
	}
	
	private MessageHandler parent;
}
