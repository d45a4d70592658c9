/*
 * Joins the recognized words in a dictation result JSON by taking ws[i].cw[0].w for each entry in
 * order. Null, empty or malformed input gives "".
 */
package com.tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼接听写结果 ws[i].cw[0].w
 */
public class ResultStringParser
{
	public static String parseResult(String json)
	{
		if (json == null || json.equals(""))
			return "";
		StringBuilder text = new StringBuilder();
		try
		{
			JSONArray words = new JSONObject(json).getJSONArray("ws");
			for (int i = 0; i < words.length(); i++)
				text.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
		}
		catch (JSONException e)
		{
			// Any missing key or bad JSON drops the whole result, including words already read.
			return "";
		}
		return text.toString();
	}
}
