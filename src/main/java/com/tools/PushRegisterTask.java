/*
 * Registers the push registration ID for the current member off the UI thread and records the
 * outcome in receiver.registered.
 */
package com.tools;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class PushRegisterTask extends AsyncTask<Void, Void, Void>
{
	public PushRegisterTask(JPushReceiver pReceiver, Context pPushContext, String pRegistrationID)
	{
		receiver = pReceiver;
		this.registrationId = pRegistrationID;
	}
	
	@Override
    protected void onPostExecute(Void result) 
	{
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) 
    {
    	List<BasicNameValuePair> vlist = new ArrayList<BasicNameValuePair>();
    	vlist.add(new BasicNameValuePair("MemberID", GlobalVar.loginInfo.getMemberID()));
    	vlist.add(new BasicNameValuePair("RegistrationID", registrationId));
    	
    	try
    	{
    		// registered stays false until the call returns normally; any exception leaves it
    		// false.
    		receiver.registered = false;
			GlobalVar.callWebService("RegAndroidPushMember", vlist);
			receiver.registered = true;
		}
    	catch (Exception e)
		{
    		receiver.registered = false;
		}
        return null;
    }

    private String registrationId;
    private JPushReceiver receiver;
}
