/*
 * App-wide static settings and a helper that calls a web service. callWebService posts
 * form-encoded parameters to host/WebService.asmx/method over HTTP and returns the text of the
 * first "string" element in the XML reply.
 */
package com.tools;

import android.util.Xml;

import com.models.LoginMd;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GlobalVar
{
	// 1 = 个人版, 0 = 企业版
	public static int loginType;
	public static LoginMd loginInfo;
	public static boolean pushEnabled;
	public static boolean phoneMasked;
	public static boolean clientTabAddEnabled;
	public static boolean tdTtlRptEnabled, tdDptRptEnabled, tdPsnRptEnabled, tdMktRptEnabled, tdPrjRptEnabled,
			tdNdFuClientEnabled, tdAptClientEnabled, reportedClientEnabled, remindedClientEnabled, clientAddEnabled;
	public static String serverHost;

	public static String callWebService(String method, List<? extends NameValuePair> params)
			throws IOException, XmlPullParserException
	{
		String address = serverHost;
		// GetServerIPByCode always goes to the central host read from a system property, as does
		// any call made before serverHost is set.
		if (method.equals("GetServerIPByCode") || loginType == 1 || serverHost == null || serverHost.equals(""))
			address = System.getProperty("zenbenix.central");

		StringBuilder body = new StringBuilder();
		for (NameValuePair param : params)
		{
			if (body.length() > 0)
				body.append('&');
			// Null values are sent as empty strings. Names and values are URL-encoded in UTF-8 and
			// joined with &.
			String value = param.getValue() == null ? "" : param.getValue();
			body.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}

		HttpURLConnection conn = (HttpURLConnection) new URL("http://" + address + "/WebService.asmx/" + method).openConnection();
		try
		{
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			OutputStream os = conn.getOutputStream();
			os.write(body.toString().getBytes("UTF-8"));
			os.close();

			InputStream is = conn.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");
			String text = "";
			// Stops at the first <string> start tag. If there is none, the method returns "".
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
			{
				if (event == XmlPullParser.START_TAG && parser.getName().equals("string"))
				{
					text = parser.nextText();
					break;
				}
			}
			is.close();
			return text;
		}
		finally
		{
			// Runs even when writing, reading or parsing throws, so the connection is released on
			// every path.
			conn.disconnect();
		}
	}

	public static String getSystemVersion() throws IOException, XmlPullParserException
	{
		// Sends an empty body, since GetAndroidVersion takes no parameters.
		return callWebService("GetAndroidVersion", new ArrayList<NameValuePair>());
	}
}
