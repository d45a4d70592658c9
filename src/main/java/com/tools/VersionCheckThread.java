/*
 * Asks the server for its version on a background thread and tells owner.updateHandler what to do.
 * It posts message 3 when the server version differs from owner.localVersion, and message 4 when
 * they match but owner.forceUpdate is set.
 */
package com.tools;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

class VersionCheckThread extends Thread
{
	VersionCheckThread(UpdateController pCtrl)
	{
		owner = pCtrl;
	}

	@Override
	public void run()
	{
		try
		{
			String version = GlobalVar.getSystemVersion();
			
			// A "NOACCESS" reply means no version is known, so nothing is posted.
			if(!version.equals("NOACCESS"))
			{
				owner.serverVersion = Integer.parseInt(version);
				
				// Any difference counts, so a server number lower than the local one also posts
				// message 3.
				if(owner.serverVersion != owner.localVersion)
				{
					owner.updateHandler.sendEmptyMessage(3);
				}
				else if(owner.forceUpdate)
				{
					owner.updateHandler.sendEmptyMessage(4);
				}
			}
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
	
	private UpdateController owner;
}
