/*
 * Talks to the web service for MessageActivity off the UI thread and updates the list on the UI
 * thread. It shares state with the activity: it reads messageStatus and messageID, moves
 * pageNumber and totalPages, and changes the items list behind the adapter. For paging it sends
 * the zero-based page index, a page size from resources and the status filter, then ends the
 * list's refresh or load-more and decides whether more pages may load.
 */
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

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Mode 0 reloads the first page, mode 1 appends the next page, and mode 2 marks activity.messageID
 * as read.
 */
class MessageLoadTask extends AsyncTask<Void, Void, Void>
{
	final MessageActivity activity;
	private int mode;
	private String reply;
	
    public MessageLoadTask(MessageActivity activity,
			Context context, int mode) {
    	super();
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
        List<BasicNameValuePair> wsvars = new ArrayList<BasicNameValuePair>();
        String functionName;
        if (this.mode == 2)
        {
        	//UpdateMessageStatus(messageID/sendStatus/recStatus)
        	wsvars.add(new BasicNameValuePair("messageID",activity.messageID));
        	wsvars.add(new BasicNameValuePair("sendStatus",""));
        	wsvars.add(new BasicNameValuePair("recStatus","2"));
        	functionName = "UpdateMessageStatus";
        }
        else
        {
	        // pageNumber moves before the request so pageIndex and the later last-page check use
	        // the same value: refresh resets it to 0, load-more adds one.
	        if (mode == 0)
	        {
	        	activity.pageNumber = 0;
	        }
	        else
	        {
	        	activity.pageNumber++;
	        }
	        
	        wsvars.add(new BasicNameValuePair("pageIndex",String.valueOf(activity.pageNumber)));
	        wsvars.add(new BasicNameValuePair("pageSize",activity.getResources().getString(R.string.client_list_pagesize)));
	        wsvars.add(new BasicNameValuePair("messageClass","1"));
	        wsvars.add(new BasicNameValuePair("memberID",GlobalVar.loginInfo.getMemberID()));
	        /*
	        P_messageStatus  1未读 2已读
	         */
	        wsvars.add(new BasicNameValuePair("messageStatus",String.valueOf(activity.messageStatus)));
	        wsvars.add(new BasicNameValuePair("searchStr",""));
	        functionName = "ShowMessageList";
        }
        
        try {
        	reply = GlobalVar.callWebService(functionName, wsvars);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		// A status update has nothing to redraw, since MessageRemoveListener already took the row
		// out.
		if (this.mode == 2) return;
		
		// A failed call leaves reply null: end the pull or load-more, and ask for the same page next time.
		if (reply == null)
		{
			if (this.mode == 0)
				activity.listView.onRefreshComplete();
			else
			{
				activity.pageNumber--;
				activity.listView.onLoadMoreComplete();
			}
			activity.refreshLayout.setVisibility(View.GONE);
			return;
		}
		// the response holds the message list and the page count, separated by #+#
		String[] strs = reply.split("#\\+#");

		if (this.mode == 0)
		{
			// Refresh clears items first so page 0 replaces the list; load-more appends to it
			// instead.
			activity.items.clear();
			JsonListParser.fillMsgList(activity.items,strs[0]);
			activity.listView.onRefreshComplete();
			activity.totalPages = FormatUtils.parseIntField(strs[1],1);
			// Load-more is enabled only when the reply reports more than one page.
			activity.listView.setCanLoadMore(activity.totalPages > 1);
		}
		else
		{
			JsonListParser.fillMsgList(activity.items,strs[0]);
			activity.listView.onLoadMoreComplete();
			// With zero-based pages the last one is totalPages - 1: for 3 pages, loading page 2
			// turns load-more off, while page 1 keeps it on.
			if (activity.pageNumber == activity.totalPages - 1)
			{
				activity.listView.setCanLoadMore(false);
			}
			else
			{
				activity.listView.setCanLoadMore(true);
			}
		}
		// Both branches change items, so the adapter is notified once after either.
		activity.adapter.notifyDataSetChanged();
		activity.refreshLayout.setVisibility(View.GONE); 
	}
}
