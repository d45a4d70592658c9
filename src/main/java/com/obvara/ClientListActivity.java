/*
 * Lists clients in one category chosen by the title passed in the "ClientListTitle" intent extra.
 * That title decides three things: the query condition built by buildFilterCondition, the row
 * layout and columns of the adapter, and the count-bearing title written by updateTitleCount.
 * onCreate sets the title first, then builds the filter and adapter, attaches the list listeners
 * and starts a ClientListLoadTask in MODE_INITIAL. The adapter reads clientItems directly, so
 * other code that adds to that list and notifies the adapter makes the rows appear. Paging state,
 * the filter condition and clientCount are package-visible fields that those helpers use.
 */
package com.obvara;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zenbenix.R;
import com.tools.CloseActivities;
import com.tools.FormatUtils;
import com.tools.GlobalVar;
import com.tools.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 客户列表
 */
public class ClientListActivity extends Activity {
	
	
	private Button backButton = null, showFilterButton = null;
	LinearLayout filterLayout = null;
	TextView titleView = null;
	private Button filterButton = null;
	EditText filterEditText = null;
	 boolean loaded = false;
	String reply = null , filterCondition = null;
	 /**
	  * clientCount is the number shown in brackets by updateTitleCount.
	  */
	 int pageIndex = 0, pageCount = 0, clientCount = 0;
	RefreshListView listView = null;
    SimpleAdapter listAdapter = null;
	 boolean filterHidden = true;
	ProgressBar progressBar;
	List<HashMap<String, Object>> clientItems = new ArrayList<HashMap<String, Object>>();
	
	/** 初始加载与加载更多 */
	static final int MODE_INITIAL = 0, MODE_MORE = 1;
	
	/**
	 * 根据页面标题更新客户列表头部标题
	 */
	final void updateTitleCount(){
		// The keywords are checked in the order shown, and each rewritten title still contains its
		// keyword, so calling this again only updates the number. For example, "电访客户" with
		// clientCount 12 becomes "电访客户(12)".
		String baseTitleString = titleView.getText().toString();
		if(baseTitleString.contains("电访")){
			baseTitleString = "电访客户(" + String.valueOf(clientCount) + ")";
		}else if(baseTitleString.contains("报备")){
			baseTitleString = "报备客户(" + String.valueOf(clientCount) + ")";
		}else if(baseTitleString.contains("到访")){
			baseTitleString = "到访客户(" + String.valueOf(clientCount) + ")";
		}else if(baseTitleString.contains("排号")){
			baseTitleString = "排号客户(" + String.valueOf(clientCount) + ")";
		}else if(baseTitleString.contains("签约")){
			baseTitleString = "签约客户(" + String.valueOf(clientCount) + ")";
		}else if(baseTitleString.contains("未成交")){
			baseTitleString = "未成交客户(" + String.valueOf(clientCount) + ")";
		}else if(baseTitleString.contains("黑名单")){
			baseTitleString = "黑名单客户(" + String.valueOf(clientCount) + ")";
		}else if(baseTitleString.contains("预约")){
			baseTitleString = "预约客户(" + String.valueOf(clientCount) + ")";
		}else if(baseTitleString.contains("跟进")){
			baseTitleString = "跟进客户(" + String.valueOf(clientCount) + ")";
		}else if(baseTitleString.contains("提醒")){
			baseTitleString = "提醒客户(" + String.valueOf(clientCount) + ")";
		}
		
		// Today lists keep a "今日" prefix and drop "客户". For example, "今日到访客户" with a count of 3
		// becomes "到访客户(3)", then "今日到访(3)"; a later call still finds "到访" and "今日".
		if(titleView.getText().toString().contains("今日")){
			baseTitleString = ("今日" + baseTitleString).replace("客户", "");
		}
		titleView.setText(baseTitleString);
	}
	
	/**
	 * 根据页面标题设置过滤条件
	 */
	final void buildFilterCondition(){
		String baseTitleString = titleView.getText().toString();
		// The 电访 status code follows the same login rule as statusCodes in ClientDetailActivity:
		// loginType 1 or project ID "0" gives 1, and any other login gives 3.
		if(baseTitleString.contains("电访")){
			if(GlobalVar.loginType==1){
				filterCondition = "DealstatusID=1";
			}else if(GlobalVar.loginInfo.getProjectID().equals("0")){
				filterCondition = "DealstatusID=1";
			}else{
				filterCondition = "DealstatusID=3";
			}
		}else if(baseTitleString.contains("报备")){
			filterCondition = "DealstatusID=2";
		}else if(baseTitleString.contains("到访")){
			filterCondition = "DealstatusID=4";
		}else if(baseTitleString.contains("排号")){
			filterCondition = "DealstatusID=5";
		}else if(baseTitleString.contains("签约")){
			filterCondition = "DealstatusID=6";
		}else if(baseTitleString.contains("未成交")){
			filterCondition = "DealstatusID=8";
		}else if(baseTitleString.contains("黑名单")){
			filterCondition = "DealstatusID=13";
		}else if(baseTitleString.contains("今日预约")){
			// Appointment and follow-up dates are compared to today's date in yyyy-MM-dd form,
			// with " 0:00:00" appended as the time.
			filterCondition = "AptDate='" + FormatUtils.formatNow("yyyy-MM-dd") + " 0:00:00'";
		}else if(baseTitleString.contains("今日跟进")){
			filterCondition = "FUdate='" + FormatUtils.formatNow("yyyy-MM-dd") + " 0:00:00'";
		}else if(baseTitleString.contains("提醒")){
			// This SQL Server condition builds this year's date from the month and day of
			// MarryDate and of Birthdate. It keeps rows where either date is fewer than 15 days
			// ahead, and dates already past this year count too, because their difference is
			// negative.
			filterCondition = "DATEDIFF(DD,GETDATE()," +
					"CONVERT(datetime,CONVERT(varchar,YEAR(GETDATE()))+'-'+" +
					"CONVERT(varchar,MONTH(MarryDate))+'-'+CONVERT(varchar,DAY(MarryDate))))<15 " +
					" OR " +
					"DATEDIFF(DD,GETDATE()," +
					"CONVERT(datetime,CONVERT(varchar,YEAR(GETDATE()))+'-'+" +
					"CONVERT(varchar,MONTH(Birthdate))+'-'+CONVERT(varchar,DAY(Birthdate))))<15";
		}
		// Other today lists, such as 今日到访, also require RegisterDate to be today. If no keyword
		// matched above, filterCondition keeps its earlier value, which is null on the first call.
		if(baseTitleString.contains("今日")&&!baseTitleString.contains("预约")&&!baseTitleString.contains("跟进")){
			filterCondition = filterCondition + " and RegisterDate='" +
					FormatUtils.formatNow("yyyy-MM-dd") + " 0:00:00'";
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client_list);
		CloseActivities.getInstance().addActivity(this);
		titleView = (TextView)findViewById(R.id.client_list_title);
		filterButton = (Button)findViewById(R.id.btn_client_filter);
		filterEditText = (EditText)findViewById(R.id.txt_client_filter);
		filterLayout = (LinearLayout)findViewById(R.id.layout_client_filter);
		backButton = (Button)findViewById(R.id.btn_clientlist_back);
		showFilterButton = (Button)findViewById(R.id.btn_show_filter);
		listView = (RefreshListView)findViewById(R.id.client_listView);
		progressBar = (ProgressBar)findViewById(R.id.client_progress);

		Bundle extras = getIntent().getExtras();
		// The title must be set before buildFilterCondition and the adapter choice, because both
		// read it from titleView.
		titleView.setText(extras.getString("ClientListTitle"));
		buildFilterCondition();//构建过滤查询条件
		
	     //针对不同客户列表页面添加适配器
	    if(titleView.getText().toString().contains("今日")){
	    		listAdapter = new SimpleAdapter(ClientListActivity.this ,
	    				clientItems,
	            		R.layout.client_list_item,
	            		new String[]{"ClientName", "Telephone", "ProjectDesc", "ClientInten", "TheDate", "DealstatusDesc"},
	            		new int[]{R.id.client_list_name, R.id.client_list_telephone, R.id.client_list_projectDesc, 
	                   		      R.id.client_list_ClientInten, R.id.client_list_TheDate, R.id.client_list_DealDesc});
	    }else if(titleView.getText().toString().contains("提醒")){
	    	listAdapter = new SimpleAdapter(ClientListActivity.this ,
	    				clientItems,
	            		R.layout.client_implist_item,
	            		new String[]{"ClientName", "Telephone", "ProjectDesc", "ClientInten", "TheDate", "DealstatusDesc", "Birthdate", "MarryDate"},
	            		new int[]{R.id.client_list_name, R.id.client_list_telephone, R.id.client_list_projectDesc, R.id.client_list_ClientInten,
	            			R.id.client_list_TheDate, R.id.client_list_DealDesc, R.id.client_list_birthdate, R.id.client_list_marrydate});
	    }else{//正常列表
			    listAdapter = new SimpleAdapter(ClientListActivity.this ,
			    		clientItems,
	                   R.layout.client_list_item,
				       new String[]{"ClientName", "Telephone", "ProjectDesc", "ClientInten", "TheDate"},
				       new int[]{R.id.client_list_name, R.id.client_list_telephone, R.id.client_list_projectDesc, 
				       		      R.id.client_list_ClientInten, R.id.client_list_TheDate});
	    	
	    }
	      
		listView.setAdapter(listAdapter);//填充客户数据
		showFilterButton.setOnClickListener(new ToggleVisibilityListener(ClientListActivity.this)); //点击展示查询控件
		filterButton.setOnClickListener(new ClientListSearchClickListener(ClientListActivity.this)); //点击查询
		backButton.setOnClickListener(new FinishWithResultListener(ClientListActivity.this));//返回到上一级页面
		listView.setOnItemClickListener(new ClientItemClickListener(this)); //客户列表项的点击事件
		listView.setOnRemoveListener(new ClientListRemoveListener(this));//客户列表移除监听器
		listView.setonRefreshListener(new ClientListRefreshListener(this));//客户列表刷新监听器
		listView.setonLoadMoreListener(new ClientListLoadMoreListener(this));//客户列表加载更多监听器
		
		//请求数据
		new ClientListLoadTask(this, this, MODE_INITIAL).execute();
	}



	

}
