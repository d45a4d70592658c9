package com.obvara;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.zenbenix.R;
import com.tools.FormatUtils;
import com.tools.GlobalVar;
import com.tools.JsonListParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Fetches one page of client search results. Mode 0 restarts at page 0; any other mode moves to
 * the next page.
 */
class SearchListTask extends AsyncTask<Void, Void, Void>
{
	final SearchActivity activity;
	private int mode;
	private String reply;

	public SearchListTask(SearchActivity activity, Context context, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		// The page counter changes before the request is made; onPostExecute steps it back if the
		// call throws.
		if (mode == 0)
			activity.currentPage = 0;
		else
			activity.currentPage++;
		
		List<NameValuePair> wsvars = new ArrayList<NameValuePair>();

		wsvars.add(new BasicNameValuePair("PageIndex", String.valueOf(activity.currentPage)));
		wsvars.add(new BasicNameValuePair("PageSize", activity.getResources().getString(R.string.client_list_pagesize)));
		wsvars.add(new BasicNameValuePair("SearchBy", activity.searchFilter));
		wsvars.add(new BasicNameValuePair("OrderBy", ""));
		wsvars.add(new BasicNameValuePair("MemberID", GlobalVar.loginInfo.getMemberID()));
		// GlobalVar.loginType 1 requests the Pub list; any other value requests Ent.
		if (GlobalVar.loginType == 1)
			wsvars.add(new BasicNameValuePair("EntOrPub", "Pub"));
		else
			wsvars.add(new BasicNameValuePair("EntOrPub", "Ent"));
		
		try 
		{
			// On IOException or XmlPullParserException, reply stays null and onPostExecute
			// parses nothing.
			reply = GlobalVar.callWebService("ShowAppClientList", wsvars);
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
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		// A failed call leaves reply null: end the refresh or load-more, and ask for the same page next time.
		if (reply == null)
		{
			if (mode == 0)
				activity.clientList.onRefreshComplete();
			else
			{
				activity.currentPage--;
				activity.clientList.onLoadMoreComplete();
			}
			activity.progressBar.setVisibility(View.GONE);
			return;
		}
		// the list data and the paging info are separated by "#+#"
		String parts[]=reply.split("#\\+#"); 
		// Mode 0 replaces the items and reads the counts; other modes only append.
		if(mode==0)
		{
			activity.items.clear();
            JsonListParser.fillClientList(activity.items, parts[0]);
			activity.clientList.onRefreshComplete();
			// Both counts are read from the paging part after the separator.
			activity.totalPages=FormatUtils.parseIntField(parts[1], 1);
			activity.totalCount=FormatUtils.parseIntField(parts[1], 0);
			activity.clientList.setCanLoadMore(activity.totalPages > 1);
			activity.countInfo.setText("搜索到"+activity.totalCount+"条数据");
		}
		else
		{
			JsonListParser.fillClientList(activity.items, parts[0]);
			activity.clientList.onLoadMoreComplete();
			// currentPage is zero-based, so totalPages 3 turns load-more off after page 2 arrives.
			if(activity.currentPage==(activity.totalPages-1))
				activity.clientList.setCanLoadMore(false);
			else
				activity.clientList.setCanLoadMore(true);
		}
		
		// Runs in both modes so the list and the count label show the new items.
		activity.listAdapter.notifyDataSetChanged();
		activity.progressBar.setVisibility(View.GONE);
		activity.countInfo.setVisibility(View.VISIBLE);
	}
	
}
