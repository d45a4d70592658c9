// Stand-in for the iFlytek speech SDK's RecognizerResult: holds one dictation result as JSON text.
package com.iflytek.cloud;

public class RecognizerResult
{
	public RecognizerResult(String json)
	{
		this.json = json;
	}

	public String getResultString()
	{
		return json;
	}

	private final String json;
}
