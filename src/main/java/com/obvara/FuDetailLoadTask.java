/*
 * Loads one page of follow-up records for FuDetailActivity's client from the ShowAppClientFUInfo
 * web service and merges it into the activity's lists. doInBackground sets the page index and
 * makes the call off the UI thread, and onPostExecute parses the reply on the UI thread and
 * updates the list view, its load-more state and the matching adapter. The task shares pageIndex,
 * pageCount, both item lists and the list view with the activity. A first-page load clears the
 * list and later loads append to it. GlobalVar.loginType picks both the request's FUType and which
 * list and adapter get filled.
 */
package com.obvara;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.zenbenix.R;
import com.google.gson.Gson;
import com.models.EntFuInfoMd;
import com.tools.FormatUtils;
import com.tools.GlobalVar;
import com.tools.JsonListParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

class FuDetailLoadTask extends AsyncTask<Void, Void, Void>
{
	final FuDetailActivity activity;
	/**
	 * FuDetailActivity.MODE_FIRST reloads from page 0, and any other value fetches the next page.
	 */
	private int refreshFlag;
	/**
	 * Raw service reply; it stays null when the call throws, and onPostExecute treats null as a
	 * failed load.
	 */
	private String reply;
	
	public FuDetailLoadTask(FuDetailActivity activity, Context context, int refreshFlag)
	{
		this.activity = activity;
		this.refreshFlag = refreshFlag;
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		// Page indexes start at 0. A first load resets the index to 0 and any other mode moves one
		// page on, so 2 becomes 3. onPostExecute steps it back if the call fails.
		if (refreshFlag == FuDetailActivity.MODE_FIRST)
		    this.activity.pageIndex = 0;
		else 
			this.activity.pageIndex = this.activity.pageIndex + 1;
		
		List<BasicNameValuePair> envelopes = new ArrayList<BasicNameValuePair>();
		envelopes.add(new BasicNameValuePair("PageIndex", String.valueOf(this.activity.pageIndex)));
		
		// The page size comes from the client_list_pagesize string resource.
		String pageSize = this.activity.getResources().getString(R.string.client_list_pagesize);
		envelopes.add(new BasicNameValuePair("PageSize", pageSize));
		
		envelopes.add(new BasicNameValuePair("ClientID", this.activity.clientId));
		// A GlobalVar.loginType of 1 sends FUType 1; every other value sends 0.
		if (GlobalVar.loginType == 1)
		{
			envelopes.add(new BasicNameValuePair("FUType", "1"));
		}
		else
		{
			// 企业版传入0
			envelopes.add(new BasicNameValuePair("FUType", "0"));
		}
		
		try
		{
			// Both exceptions are only printed, so a failed call leaves reply null for
			// onPostExecute.
			reply = GlobalVar.callWebService("ShowAppClientFUInfo", envelopes);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (XmlPullParserException e)
		{
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		super.onPostExecute(result);
	
		// The reply is split on the literal "#+#" (the plus is escaped for the regex). Field 0 is
		// the list and field 1 is the page count.
		// A failed call leaves reply null: end the refresh or load-more, and ask for the same page next time.
		if (reply == null)
		{
			if (refreshFlag == FuDetailActivity.MODE_FIRST)
				activity.listView.onRefreshComplete();
			else
			{
				activity.pageIndex--;
				activity.listView.onLoadMoreComplete();
			}
			activity.progressBar.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			return;
		}
		String[] results = reply.split("#\\+#");
		
		// A first load replaces the list and reads the page count from field 1, with 1 passed to
		// parseIntField. Load-more stays enabled only when there is more than one page.
		if (refreshFlag == FuDetailActivity.MODE_FIRST)
		{
			if (GlobalVar.loginType == 1)
			{
				activity.itemMaps.clear();
				JsonListParser.fillPubFuInfoList(activity.itemMaps, results[0]);
			}
			else
			{
				activity.fuInfos.clear();
				Gson gson = new Gson();
				List<EntFuInfoMd> itemList = gson.fromJson(
						FormatUtils.extractBrackets(results[0]), new FuInfoListTypeToken(this).getType());
				for(EntFuInfoMd item : itemList)
				{
					activity.fuInfos.add(item);
				}
			}
			
			activity.listView.onRefreshComplete();
			activity.pageCount = FormatUtils.parseIntField(results[1], 1);
			activity.listView.setCanLoadMore(activity.pageCount > 1);
		}
		else
		{
			if (GlobalVar.loginType == 1)
			{
				JsonListParser.fillPubFuInfoList(activity.itemMaps, results[0]);
			}
			else
			{
				Gson gson = new Gson();
				List<EntFuInfoMd> itemList = gson.fromJson(
						FormatUtils.extractBrackets(results[0]), new FuInfoListTypeToken(this).getType());
				for(EntFuInfoMd item : itemList)
				{
					activity.fuInfos.add(item);
				}
			}
			
			activity.listView.onLoadMoreComplete();
			// pageIndex is 0-based, so with a pageCount of 3 the load of index 2 is the last one
			// and turns load-more off.
			if (activity.pageIndex == activity.pageCount - 1)
			    activity.listView.setCanLoadMore(false);
			else 
				activity.listView.setCanLoadMore(true);
		}
		
		// Notify the adapter that belongs to the list filled above: itemMaps for loginType 1,
		// fuInfos otherwise.
		if (GlobalVar.loginType == 1)
		{
			activity.listAdapter.notifyDataSetChanged();
		}
		else
		{
			activity.infoAdapter.notifyDataSetChanged();
		}
		activity.progressBar.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
	}
}
