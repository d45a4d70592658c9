// Stand-in for the iFlytek speech SDK's SpeechUtility; there is no SDK to set up, so it does nothing.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility
{
	/**
	 * params is ignored here; the SDK reads its appid from it to initialise.
	 */
	public static SpeechUtility createUtility(Context context, String params)
	{
		return new SpeechUtility();
	}
}
