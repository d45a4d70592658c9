/*
 * Fetches one report for the HomeRptActivity screen and draws it as a zoomable 3D chart.
 * doInBackground chooses the web service function and its parameters by matching the screen title
 * against five fixed strings: the first sends plain day-report parameters, the other four send a
 * reportInfo expression of ;;-terminated key=value pairs limited to today's RegisterDate. The raw
 * reply and a success flag go into activity fields that onPostExecute reads on the UI thread,
 * building either a pie chart from four counts or a bar chart from two #@#-separated lists, then
 * placing it with zoom controls in reportLayout.
 */
package com.obvara;

import android.content.Context;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import com.google.gson.Gson;
import com.models.ChartsMd;
import com.models.KeyValueMd;
import com.models.PieChartDataMd;
import com.report.BarChart3DView;
import com.report.PieChart3DView;
import com.tools.FormatUtils;
import com.tools.GlobalVar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xclcharts.common.DensityUtil;

class ReportLoadTask extends AsyncTask<Void, Void, Void>
{
	final HomeRptActivity activity;
	
	public ReportLoadTask(HomeRptActivity activity, Context context) {
		super();
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
        List<BasicNameValuePair> wsvars = new ArrayList<BasicNameValuePair>();
        String expression = "";
        // If the title matches none of the five strings, functionName stays empty and no
        // parameters are added, yet the call below still runs with them.
        String functionName = "";
        
        // Titles are compared exactly, so the activity must set titleView before starting this
        // task; onPostExecute repeats the same test to pick its parser.
        if (activity.titleView.getText().toString().equals("今日部门业绩"))
        {
        	wsvars.add(new BasicNameValuePair("EntOrPub","Ent"));
        	wsvars.add(new BasicNameValuePair("DayOrMonth","Day"));
        	wsvars.add(new BasicNameValuePair("MemberID",String.valueOf(GlobalVar.loginInfo.getMemberID())));
        	wsvars.add(new BasicNameValuePair("ReportDate",FormatUtils.formatNow("yyyy-MM-dd")));
        	functionName = "ShowAppReport_getReport";
        }
        else if (activity.titleView.getText().toString().equals("今日小组业绩"))
        {
        	wsvars.add(new BasicNameValuePair("EntOrPub","Ent"));
    		// ProjectID "0" picks ItemType=2 grouped by DealType and DevDepartID; any other
    		// project picks ItemType=1 grouped by DealType and VisDepartID.
    		if (GlobalVar.loginInfo.getProjectID().equals("0"))
    		{
    			expression += "ItemType=2;;";
    			expression += "GroupByStr=DealType+DevDepartID;;";
    		}
    		else
    		{
    			expression += "ItemType=1;;";
    			expression += "GroupByStr=DealType+VisDepartID;;";
    		}
    		
    		expression += "ProjectID=" + GlobalVar.loginInfo.getProjectID() + ";;";
    		expression += "DepartID=;;";
    		expression += "TypeStr=;;";
    		
    		// Both ends of the range are today, so only today's rows match. For ProjectID 7 the
    		// whole value reads
    		// ItemType=1;;GroupByStr=DealType+VisDepartID;;ProjectID=7;;DepartID=;;TypeStr=;;WhereStr=RegisterDate
    		// between '<today>' and '<today>';;
    		expression += "WhereStr="
    				+ "RegisterDate between '"
            		+ FormatUtils.formatNow("yyyy-MM-dd")
            		+ "' and '"
    				+ FormatUtils.formatNow("yyyy-MM-dd")
    				+ "';;";
    		// The replaces map 年 and 月 to '-' and drop 日; the yyyy-MM-dd dates above contain none
    		// of these, so they only touch such characters elsewhere in the string.
    		expression = expression.replace("年", "-").replace("月", "-").replace("日", "");
			wsvars.add(new BasicNameValuePair("reportInfo",expression));
        	functionName = "ShowAPPClientReport";
        }
        else if (activity.titleView.getText().toString().equals("今日个人业绩"))
        {
        	wsvars.add(new BasicNameValuePair("EntOrPub","Ent"));
    		// Same layout as the previous branch, but ProjectID "0" picks ItemType=4 grouped by
    		// DevMemberID and any other project ItemType=3 grouped by VisMemberID.
    		if (GlobalVar.loginInfo.getProjectID().equals("0"))
    		{
    			expression += "ItemType=4;;";
    			expression += "GroupByStr=DealType+DevMemberID;;";
    		}
    		else
    		{
    			expression += "ItemType=3;;";
    			expression += "GroupByStr=DealType+VisMemberID;;";
    		}
    		
    		expression += "ProjectID=" + GlobalVar.loginInfo.getProjectID() + ";;";
    		expression += "DepartID=;;";
    		expression += "TypeStr=;;";
    		expression += "WhereStr="
    				+ "RegisterDate between '"
            		+ FormatUtils.formatNow("yyyy-MM-dd")
            		+ "' and '"
    				+ FormatUtils.formatNow("yyyy-MM-dd")
    				+ "';;";
    		expression = expression.replace("年", "-").replace("月", "-").replace("日", "");
			wsvars.add(new BasicNameValuePair("reportInfo",expression));
			functionName = "ShowAPPClientReport";
        }
        else if (activity.titleView.getText().toString().equals("今日渠道业绩"))
        {
			// The last two titles send no EntOrPub parameter and call ReportClientStatsByDepart
			// with a fixed ItemType; they differ only in 5 versus 6 and DevDepartID versus
			// VisDepartID.
			expression += "ItemType=5;;";
			expression += "GroupByStr=DealType+DevDepartID;;";
			expression += "ProjectID=" + GlobalVar.loginInfo.getProjectID() + ";;";
			expression += "DepartID=;;";
			expression += "TypeStr=;;";
			expression += "WhereStr="
            		+ "RegisterDate between '"
            		+ FormatUtils.formatNow("yyyy-MM-dd")
            		+ "' and '"
					+ FormatUtils.formatNow("yyyy-MM-dd")
					+ "';;";
			expression = expression.replace("年", "-").replace("月", "-").replace("日", "");
			wsvars.add(new BasicNameValuePair("reportInfo",expression));
			functionName = "ReportClientStatsByDepart";
        }
        else if (activity.titleView.getText().toString().equals("今日项目业绩"))
        {
			expression += "ItemType=6;;";
			expression += "GroupByStr=DealType+VisDepartID;;";
			expression += "ProjectID=" + GlobalVar.loginInfo.getProjectID() + ";;";
			expression += "DepartID=;;";
			expression += "TypeStr=;;";
			expression += "WhereStr="
            		+ "RegisterDate between '"
            		+ FormatUtils.formatNow("yyyy-MM-dd")
            		+ "' and '"
					+ FormatUtils.formatNow("yyyy-MM-dd")
					+ "';;";
			expression = expression.replace("年", "-").replace("月", "-").replace("日", "");
			wsvars.add(new BasicNameValuePair("reportInfo",expression));
			functionName = "ReportClientStatsByDepart";
        }
        
        try {
        	// isLoaded is cleared before the call and set only once it returns, so any exception
        	// leaves it false and onPostExecute draws nothing.
        	activity.isLoaded = false;
        	activity.reportData = GlobalVar.callWebService(functionName, wsvars);
			activity.isLoaded = true;
		} catch (Exception e) {
			activity.isLoaded = false;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// On failure nothing is added and the progress bar stays visible, as it is hidden only at
		// the end of this block.
		if (activity.isLoaded)
		{
			Gson gson;

			// Each slot defaults to "0", so a count missing from the reply enters the pie as zero
			// rather than null.
			String[] strChart = new String[4];
			strChart[0] = "0";
			strChart[1] = "0";
			strChart[2] = "0";
			strChart[3] = "0";
			String[] strArray;
			
			if (activity.titleView.getText().toString().equals("今日部门业绩"))
			{
				gson = new Gson();
		        activity.keyValues = gson.fromJson(FormatUtils.extractBrackets(activity.reportData),
		        		new ReportKeyValueTypeToken(this).getType());
		        // Slots are fixed by item name: StateNew 0, StateVis 1, StateOrder 2, StateDeal 3;
		        // other names are ignored, and a repeated name keeps its last value.
		        for (KeyValueMd kv : activity.keyValues)
		        {
		        	if (kv.getItemName().equals("StateNew"))
		        	{
		        		strChart[0] = kv.getItemValue();
		        	}
		        	else if (kv.getItemName().equals("StateVis"))
		        	{
		        		strChart[1] = kv.getItemValue();
		        	}
		        	else if (kv.getItemName().equals("StateOrder"))
		        	{
		        		strChart[2] = kv.getItemValue();
		        	}
		        	else if (kv.getItemName().equals("StateDeal"))
		        	{
		        		strChart[3] = kv.getItemValue();
		        	}	        	
		        }
		        
		        List<PieChartDataMd> pieChartData= FormatUtils.buildPieChartData(strChart);
				// All four offsets are 20dp converted to pixels for this display, while the bar
				// chart below uses 50, 50, 10 and 100dp.
				int[] lcOffsets = {DensityUtil.dip2px(activity.reportLayout.getContext(), 20),
	    				DensityUtil.dip2px(activity.reportLayout.getContext(), 20),
	    				DensityUtil.dip2px(activity.reportLayout.getContext(), 20),
	    				DensityUtil.dip2px(activity.reportLayout.getContext(), 20)};
			
				activity.touchView = new PieChart3DView(activity,
						pieChartData,
						lcOffsets);
			}
			else
			{
		        gson = new Gson();
		        List<KeyValueMd> mains = new ArrayList<KeyValueMd>();
		        List<ChartsMd> charts = new ArrayList<ChartsMd>();
		        List<String> xLabels = new LinkedList<String>();
		        xLabels.add("电访");
		        xLabels.add("到访");
		        xLabels.add("排号");
		        xLabels.add("签约");
		        
		        // the response holds two JSON lists separated by #@#
		        strArray = activity.reportData.split("#@#");
		        
		        // Both parts go through extractBrackets before Gson: the first becomes the
		        // KeyValueMd list mains, the second the ChartsMd list charts.
		        mains = gson.fromJson(FormatUtils.extractBrackets(strArray[0]),
		        		new ReportPartTypeToken(this).getType());
		        
		        charts = gson.fromJson(FormatUtils.extractBrackets(strArray[1]),
		        		new ChartsTypeToken(this).getType());
		    	
		    	int[] lcOffsets = {DensityUtil.dip2px(activity.reportLayout.getContext(), 50),
		    			DensityUtil.dip2px(activity.reportLayout.getContext(), 50),
		    			DensityUtil.dip2px(activity.reportLayout.getContext(), 10),
		    			DensityUtil.dip2px(activity.reportLayout.getContext(), 100)};
		    	
		    	activity.touchView 
		    	= new BarChart3DView(activity,
	    							   xLabels,
	    							   mains,
	    							   charts,
	    							   lcOffsets);
			}
			
			// A FrameLayout stacks its children, so the zoom controls, added after the chart
			// layout, draw over it at the bottom-right set by their gravity.
			ViewGroup containerView = new FrameLayout(activity);
			FrameLayout.LayoutParams zoomLayoutParams =
		   		new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			zoomLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

			activity.zoomControls = new ZoomControls(activity);
			activity.zoomControls.setIsZoomInEnabled(true);
			activity.zoomControls.setIsZoomOutEnabled(true);
			activity.zoomControls.setLayoutParams(zoomLayoutParams);
			
			DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			// The chart takes 90% of each screen dimension, truncated to whole pixels: a 1080x1920
			// display gives a 972x1728 chart, centered by CENTER_IN_PARENT.
			int chartWidth = (int)(screenWidth * 0.9);
			int chartHeight = (int)(screenHeight * 0.9);
			RelativeLayout.LayoutParams chartLayoutParams =
					new RelativeLayout.LayoutParams(chartWidth, chartHeight);
			chartLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			RelativeLayout chartLayout = new RelativeLayout(activity);
			chartLayout.addView(activity.touchView, chartLayoutParams);

			containerView.addView(chartLayout);
			containerView.addView(activity.zoomControls);
			
			// Each successful run adds another container to reportLayout; nothing here removes an
			// earlier one.
			activity.reportLayout.addView(containerView);
			
			// The zoom listeners are attached after touchView is assigned, so it is already set
			// when either can first fire.
			activity.zoomControls.setOnZoomInClickListener(new ZoomInClickListener(activity));
			activity.zoomControls.setOnZoomOutClickListener(new ZoomOutClickListener(activity));
			
			activity.reportLayout.setVisibility(View.VISIBLE);
			activity.progressBar.setVisibility(View.GONE);
		}
		
		super.onPostExecute(result);
	}
}
