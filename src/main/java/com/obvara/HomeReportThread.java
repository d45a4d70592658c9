/*
 * Fetches the home report on a background thread and sends the outcome to HomeActivity's handler
 * as one Message code per run. The raw reply is stored in activity.reportData before the code is
 * set, so the handler can read it when it gets code 1.
 */
package com.obvara;

import android.os.Message;

import com.tools.FormatUtils;
import com.tools.GlobalVar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

class HomeReportThread extends Thread 
{
	final HomeActivity activity;
	
	HomeReportThread(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run() 
    {
    	this.activity.message = Message.obtain();
    	List<BasicNameValuePair> envelopes = new ArrayList<BasicNameValuePair>();
    	// A GlobalVar.loginType of 1 requests Pub; any other value requests Ent.
    	if (GlobalVar.loginType == 1)
    	{
    		envelopes.add(new BasicNameValuePair("EntOrPub", "Pub"));
    	}
    	else
    	{
    		envelopes.add(new BasicNameValuePair("EntOrPub", "Ent"));
    	}
    	envelopes.add(new BasicNameValuePair("DayOrMonth", "DayAndMonth"));
    	envelopes.add(new BasicNameValuePair("MemberID", 
    			String.valueOf(GlobalVar.loginInfo.getMemberID())));
    	// ReportDate is today's date on the device, formatted as yyyy-MM-dd.
    	envelopes.add(new BasicNameValuePair("ReportDate", 
    			FormatUtils.formatNow("yyyy-MM-dd")));
    	try
    	{
			this.activity.reportData = GlobalVar.callWebService(
					"ShowAppReport_getReport", envelopes);
			// Only the exact reply NOACCESS gives 0; any other reply, including null, gives 1.
			if ("NOACCESS".equals(this.activity.reportData))
			{
				this.activity.message.what = 0;
			}
			else
	    	{
            	this.activity.message.what = 1;
			}
		}
		catch (IOException e)
		{
			this.activity.message.what = -2;
		}
		catch (XmlPullParserException e)
		{
			this.activity.message.what = -3;
		}
		catch (Exception e)
		{
			this.activity.message.what = -4;
		}
    	
    	this.activity.handler.sendMessage(this.activity.message);
    }
}
