/*
 * Loads HomeEntActivity's data in the background and applies it on the UI thread, with the
 * constructor's mode choosing both the request and how the reply is handled. TASK_INIT calls
 * ShowFunctionRule with the login's rule and project ids, copies each rule's read flag into a
 * matching GlobalVar switch, and then has the activity build its grid. Any other mode calls
 * ShowAppReport_getReport for monthly figures, writes four counts into the activity's text views
 * and draws the bar chart from them in place of the progress bar.
 */
package com.obvara;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.zenbenix.R;
import com.google.gson.Gson;
import com.models.FuncRuleMd;
import com.models.KeyValueMd;
import com.tools.FormatUtils;
import com.tools.GlobalVar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class HomeEntDataTask extends AsyncTask<Void, Void, Void>
{
	final HomeEntActivity activity;
	private int mode;
	private String reply;
	
    public HomeEntDataTask(HomeEntActivity activity,
			Context context, int mode) {
		super();
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
    	// Each task keeps its own raw reply, which its onPostExecute then parses.
    	List<BasicNameValuePair> wsvars = new ArrayList<BasicNameValuePair>();
    	String functionName;
    	if (this.mode == HomeEntActivity.TASK_INIT)
    	{
	        // Both ids come from GlobalVar.loginInfo, which must already hold the logged-in user
	        // when this task runs.
	        wsvars.add(new BasicNameValuePair("RuleId",GlobalVar.loginInfo.getRuleID()));
	        wsvars.add(new BasicNameValuePair("ProjectID",GlobalVar.loginInfo.getProjectID()));
	        functionName = "ShowFunctionRule";    		
    	}
    	else
    	{
	        wsvars.add(new BasicNameValuePair("EntOrPub","Ent"));
	        wsvars.add(new BasicNameValuePair("DayOrMonth","Month"));
	        wsvars.add(new BasicNameValuePair("MemberID",String.valueOf(GlobalVar.loginInfo.getMemberID())));
	        wsvars.add(new BasicNameValuePair("ReportDate",FormatUtils.formatNow("yyyy-MM-dd")));
	        functionName = "ShowAppReport_getReport";    		
    	}
    	
        // Catching Exception drops any failure from the call without logging, so the null reply is
        // the only trace of it.
        try {
        	reply = GlobalVar.callWebService(functionName, wsvars);
		} catch (Exception e) {
		}
		return null;
	}

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // A failed call leaves reply null: nothing is parsed and the screen stays as it is.
        if (reply == null) return;
        
        if (this.mode == HomeEntActivity.TASK_INIT)
        {
            Gson gson = new Gson();
    	    // The reply goes through FormatUtils.extractBrackets before Gson reads it as a
    	    // List<FuncRuleMd>, the type RuleListTypeToken captures.
    	    activity.funcRules = gson.fromJson(FormatUtils.extractBrackets(reply),
    	    		new RuleListTypeToken(this).getType());
    	    // Each rule is matched on FuncID against a fixed set of ids; only its isIsRead value
    	    // is copied, and rules with any other id are ignored.
    	    for (FuncRuleMd r : activity.funcRules)
    	    {
    	    	// A null entry starts a fresh TASK_INIT task but does not stop this loop, so the
    	    	// remaining rules still set their flags and the grid is still built below.
    	    	if (r == null)
    	    	{
    	    		// an empty rule entry reloads the rules
    	    		new HomeEntDataTask(activity,activity,HomeEntActivity.TASK_INIT).execute();
    	    	}
    	    	else
    	    	{
	    	    	// A FuncID that appears twice leaves the flag from its last occurrence, since
	    	    	// each match assigns rather than combines.
	    	    	if (r.getFuncID().equals("150114092502"))
	    	    	{
	    	    		GlobalVar.tdTtlRptEnabled = r.isIsRead();
	    	    	}
	    	    	else if (r.getFuncID().equals("150114092503"))
	    	    	{
	    	    		GlobalVar.tdDptRptEnabled = r.isIsRead();
	    	    	}
	    	    	else if (r.getFuncID().equals("150114092504"))
	    	    	{
	    	    		GlobalVar.tdPsnRptEnabled = r.isIsRead();
	    	    	}
	    	    	else if (r.getFuncID().equals("150114092505"))
	    	    	{
	    	    		GlobalVar.tdMktRptEnabled = r.isIsRead();
	    	    	}
	    	    	else if (r.getFuncID().equals("150114092506"))
	    	    	{
	    	    		GlobalVar.tdPrjRptEnabled = r.isIsRead();
	    	    	}
	    	    	else if (r.getFuncID().equals("150114092507"))
	    	    	{
	    	    		GlobalVar.tdNdFuClientEnabled = r.isIsRead();
	    	    	}
	    	    	else if (r.getFuncID().equals("150114092508"))
	    	    	{
	    	    		GlobalVar.tdAptClientEnabled = r.isIsRead();
	    	    	}
	    	    	else if (r.getFuncID().equals("150114092509"))
	    	    	{
	    	    		GlobalVar.reportedClientEnabled = r.isIsRead();
	    	    	}
	    	    	else if (r.getFuncID().equals("150114092510"))
	    	    	{
	    	    		GlobalVar.remindedClientEnabled = r.isIsRead();
	    	    	}
	    	    	else if (r.getFuncID().equals("150114092511"))
	    	    	{
	    	    		GlobalVar.clientAddEnabled = r.isIsRead();
	    	    	}
	    	    	else if (r.getFuncID().equals("150325180656"))
	    	    	{
	    	    		GlobalVar.clientTabAddEnabled = r.isIsRead();
	    	    	}
    	    	}
    	    }
    	    
    	    // The grid is built after the loop, so every flag this reply sets is in place when
    	    // initGridItems runs.
    	    activity.initGridItems();
        }
        else
        {
	        Gson gson = new Gson();
	        
	        activity.keyValues = gson.fromJson(FormatUtils.extractBrackets(reply), 
	        new EntMonthCountsTypeToken(this).getType());
	        // Only StateNew, StateVis, StateOrder and StateDeal are shown, each in its own view;
	        // other names are skipped, and a name missing from the reply leaves that view's old
	        // text.
	        for (KeyValueMd kv : activity.keyValues)
	        {
	        	if (kv.getItemName().equals("StateNew"))
	        	{
	        		activity.entCallView.setText(kv.getItemValue());
	        	}
	        	else if (kv.getItemName().equals("StateVis"))
	        	{
	        		activity.entVisitView.setText(kv.getItemValue());
	        	}
	        	else if (kv.getItemName().equals("StateOrder"))
	        	{
	        		activity.entOrderView.setText(kv.getItemValue());
	        	}
	        	else if (kv.getItemName().equals("StateDeal"))
	        	{
	        		activity.entDealView.setText(kv.getItemValue());
	        	}	        	
	        }
	        
	        // Heights and percentages are computed from the views' texts rather than from
	        // keyValues, so they match exactly what the screen shows.
	        activity.chartView.setWeights( FormatUtils.calcBarHeights(activity.entCallView.getText().toString(),
	        		activity.entVisitView.getText().toString(),
	        		activity.entOrderView.getText().toString(),
	        		activity.entDealView.getText().toString()));      

	        activity.chartView.setValues(
	        		FormatUtils.calcPercentages(activity.entCallView.getText().toString(),
	        		activity.entVisitView.getText().toString(),
	        		activity.entOrderView.getText().toString(),
	        		activity.entDealView.getText().toString()));
	        // Colors follow the same call, visit, order, deal order as the weights and values, so
	        // each bar keeps its own color.
	        activity.chartView.setColors(new int[]{activity.getResources().getColor(R.color.callColor),
	        		activity.getResources().getColor(R.color.visitColor),
	        		activity.getResources().getColor(R.color.orderColor),
	        		activity.getResources().getColor(R.color.dealColor)});

	        activity.chartView.setTopOvalColor(activity.getResources().getColor(R.color.themeColore));
		
			activity.progressBar.setVisibility(View.GONE);
	        activity.chartLayout.setVisibility(View.VISIBLE);
        }
    }	
}
