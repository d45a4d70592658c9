/*
 * Turns the result code from HomeReportThread into either an error toast or a filled home screen.
 * For code 1 it parses activity.reportData, writes today's counts into the td views and the second
 * list into the chart labels, then passes those label texts to chartView as bar heights,
 * percentages and colors. The chart inputs are read back from the label views, so the label loop
 * has to run before the chart setup. The error codes show only a toast and leave the progress bar
 * and chart layout as they are.
 */
package com.obvara;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zenbenix.R;
import com.google.gson.Gson;
import com.models.KeyValueMd;
import com.tools.FormatUtils;

/**
 * Interprets the what code posted by HomeReportThread: -2 for IOException, -3 for
 * XmlPullParserException, -4 for any other exception, 0 for NOACCESS, and 1 for data in
 * activity.reportData.
 */
class HomeDataHandler extends Handler
{
	final HomeActivity activity;
	
	HomeDataHandler(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) 
    {
    	if (msg.what == -2)
    	{
    		Toast.makeText(this.activity, "网络错误！", Toast.LENGTH_SHORT).show();
    	}
    	else if (msg.what == -3)
		{
			Toast.makeText(this.activity, "解析错误！", Toast.LENGTH_SHORT).show();
		}
    	else if (msg.what == -4)
		{
			Toast.makeText(this.activity, "未知错误！", Toast.LENGTH_SHORT).show();
		}
    	else if (msg.what == 0)
    	{
    		Toast.makeText(this.activity, "无权限进入！", Toast.LENGTH_SHORT).show();
    	}
        else if (msg.what == 1)
        {
        	// reportData holds two '&'-separated lists. The first fills the today views and the
        	// second fills the chart labels.
        	String[] results = this.activity.reportData.split("&");
        	 
        	Gson gson = new Gson();
			// 今日统计数据
			this.activity.keyValues = gson.fromJson(FormatUtils.extractBrackets(results[0]),
					new TodayCountsTypeToken(this).getType());
			// Names other than the six listed are ignored, and if a name repeats, its last value
			// is the one the view keeps.
			for (KeyValueMd item : this.activity.keyValues)
			{
				if (item.getItemName().equals("StateNew"))
				{
					this.activity.tdCallView.setText(item.getItemValue());
				}
				else if (item.getItemName().equals("StateVis"))
				{
					this.activity.tdVisitView.setText(item.getItemValue());
				}
				else if (item.getItemName().equals("StateOrder"))
				{
					this.activity.tdOrderView.setText(item.getItemValue());
				}
				else if (item.getItemName().equals("StateDeal"))
				{
					this.activity.tdDealView.setText(item.getItemValue());
				}
				else if (item.getItemName().equals("StateFU"))
				{
					this.activity.tdFuView.setText(item.getItemValue());
				}
				else if (item.getItemName().equals("StateAppoint"))
				{
					this.activity.tdAptView.setText(item.getItemValue());
				}
			}
			// keyValues is reused for the second list and replaces today's items.
			this.activity.keyValues = gson.fromJson(FormatUtils.extractBrackets(results[1]),
					new MonthCountsTypeToken(this).getType());
			// Only four names feed the chart labels here; StateFU and StateAppoint are ignored in
			// this list.
			for (KeyValueMd item : this.activity.keyValues)
			{
				if (item.getItemName().equals("StateNew"))
				{
					this.activity.chartCallView.setText(item.getItemValue());
				}
				else if (item.getItemName().equals("StateVis"))
				{
					this.activity.chartVisitView.setText(item.getItemValue());
				}
				else if (item.getItemName().equals("StateOrder"))
				{
					this.activity.chartOrderView.setText(item.getItemValue());
				}
				else if (item.getItemName().equals("StateDeal"))
				{
					this.activity.chartDealView.setText(item.getItemValue());
				}
			}
			// 绑定数据，显示图表
			this.activity.chartView.setWeights(FormatUtils.calcBarHeights(
					this.activity.chartCallView.getText().toString(), 
					this.activity.chartVisitView.getText().toString(), 
			        this.activity.chartOrderView.getText().toString(), 
			        this.activity.chartDealView.getText().toString()));
			// Heights and percentages are computed from the same four label strings, in the order
			// call, visit, order, deal. The color array below uses that same order.
			this.activity.chartView.setValues(FormatUtils.calcPercentages(
			        this.activity.chartCallView.getText().toString(), 
			        this.activity.chartVisitView.getText().toString(),
			        this.activity.chartOrderView.getText().toString(), 
			        this.activity.chartDealView.getText().toString()));
			this.activity.chartView.setColors(new int[]{
					this.activity.getResources().getColor(R.color.callColor), 
					this.activity.getResources().getColor(R.color.visitColor),
					this.activity.getResources().getColor(R.color.orderColor),
					this.activity.getResources().getColor(R.color.dealColor)});
			this.activity.chartView.setTopOvalColor(
					this.activity.getResources().getColor(R.color.themeColore));
			// The progress bar is hidden and the chart shown only on this success path.
			this.activity.progressBar.setVisibility(View.GONE);
			this.activity.chartLayout.setVisibility(View.VISIBLE);
        }
    }
}
