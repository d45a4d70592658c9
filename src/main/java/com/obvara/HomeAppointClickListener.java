/*
 * On click, opens ClientListActivity for today's appointments. The ClientListTitle extra embeds
 * the count shown in HomeActivity's tdAptView at that moment, so a view showing 5 gives 今日预约(5).
 */
package com.obvara;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class HomeAppointClickListener implements OnClickListener 
{
	final HomeActivity activity;
	
	HomeAppointClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) 
	{
		Intent intent = new Intent(this.activity, ClientListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("ClientListTitle", "今日预约("+this.activity.tdAptView.getText()+")");
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
	}
}
