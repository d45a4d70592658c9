// Stand-in for the iFlytek speech SDK's SpeechRecognizer; it keeps its parameters and recognises nothing.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer
{
	public static SpeechRecognizer createRecognizer(Context context, InitListener listener)
	{
		if (listener != null)
			listener.onInit(ErrorCode.SUCCESS);
		return new SpeechRecognizer();
	}

	public boolean setParameter(String key, String value)
	{
		if (value == null)
			params.clear();
		else
			params.put(key, value);
		return true;
	}

	/**
	 * Empty here; the SDK's cancel stops a running recognition session.
	 */
	public void cancel()
	{
	}

	public boolean destroy()
	{
		params.clear();
		return true;
	}

	private final Map<String, String> params = new HashMap<String, String>();
}
