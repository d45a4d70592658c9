/*
 * Routes a tap on a HomeEntActivity grid cell by the cell's GridItemID. Report cells open
 * HomeRptActivity, ClientAdd opens ClientAddActivity, and any other cell opens ClientListActivity
 * titled with the cell's GridItemTxt.
 */
package com.obvara;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Map;

class HomeEntItemClickListener implements OnItemClickListener
{
	final HomeEntActivity activity;
	
	HomeEntItemClickListener(HomeEntActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		Map<String,Object> item = this.activity.gridItems.get(position);
		// This is a substring match, so any ID that contains Rpt anywhere goes to the report
		// screen along with its full ID. It is tested before the exact ClientAdd match.
		if (item.get("GridItemID").toString().contains("Rpt"))
		{
			Intent intent = new Intent(this.activity, HomeRptActivity.class);
			intent.putExtra("TdRptID", item.get("GridItemID").toString());
			this.activity.startActivity(intent);
		}
		else if (item.get("GridItemID").toString().equals("ClientAdd"))
		{
			Intent intent = new Intent(this.activity, ClientAddActivity.class);
			Bundle bundle = new Bundle();
			// ClientAddActivity receives HandlerFlag 0 in its extras on this path.
			bundle.putInt("HandlerFlag", 0);
			intent.putExtras(bundle);
			this.activity.startActivity(intent);
		}
		else
		{
			Intent intent = new Intent(this.activity, ClientListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("ClientListTitle", item.get("GridItemTxt").toString());
			intent.putExtras(bundle);
			this.activity.startActivity(intent);
		}
	}
}
