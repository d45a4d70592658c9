/*
 * Sets up the client search screen. It binds the views, registers the activity with
 * CloseActivities, and attaches a SimpleAdapter over the items list to the RefreshListView.
 * Button, item, remove, refresh and load-more events each go to a separate listener constructed
 * with this activity. The paging, count, filter and list fields are package-visible, so those
 * listener classes can reach them.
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
import com.tools.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends Activity {

	private static final int TYPE_CLIENT = 0;
	private static final int FILTER_ACTIVE = 1;
	ProgressBar progressBar;

    private Button searchButton = null;//搜索按钮
    private Button backButton = null;//返回按钮
    
	LinearLayout countLayout = null;
	TextView countInfo = null;
	EditText searchText = null;
	
	String searchFilter = null;
	
	/**
	 * Paging state starts at zero and is not changed in onCreate.
	 */
	int currentPage = 0;
	int totalPages = 0;
	int totalCount = 0;
	
	RefreshListView clientList = null;
	SimpleAdapter listAdapter = null;
	/**
	 * The adapter is built over this list object, and the rows come from its contents. Assigning a
	 * new list to items would leave the adapter holding the old one.
	 */
	List<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
    

	@Override
    protected void onCreate(Bundle savedInstanceState) {
         
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.activity_search); 
		
		CloseActivities.getInstance().addActivity(this);
		
		// 初始化视图
		countLayout = (LinearLayout) findViewById(R.id.layout_search_count);
		countInfo = (TextView) findViewById(R.id.search_countInfo);
		
		searchText = (EditText) findViewById(R.id.txt_search_str);
		
		backButton = (Button) findViewById(R.id.btn_search_back);
		searchButton = (Button) findViewById(R.id.btn_search);
		
		progressBar = (ProgressBar) findViewById(R.id.search_progress);
		
		clientList = (RefreshListView) findViewById(R.id.search_listView); 
		// The key array and the view-id array pair up by position: "ClientName" fills
		// client_list_name, and so on through "DealstatusDesc" into client_list_DealDesc. Each row
		// map supplies values under these keys.
		listAdapter = new SimpleAdapter(this, 
				items, 
				R.layout.client_list_item, 
				new String[] {"ClientName", "Telephone", "ProjectDesc", "ClientInten", "TheDate", "DealstatusDesc"}, 
				new int[] {R.id.client_list_name, R.id.client_list_telephone, 
				R.id.client_list_projectDesc, R.id.client_list_ClientInten, 
				R.id.client_list_TheDate, R.id.client_list_DealDesc});        
    	clientList.setAdapter(listAdapter);
        
		//注册按钮响应函数
		backButton.setOnClickListener(new SearchCloseListener(this));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		clientList.setOnItemClickListener(new SearchItemClickListener(this));
		
		clientList.setOnRemoveListener(new SearchRemoveListener(this));    	
		clientList.setonRefreshListener(new SearchRefreshListener(this));
		clientList.setonLoadMoreListener(new SearchLoadMoreListener(this));
	}
}
