/*
 * Shows a client's follow-up records as a list that can refresh and load more pages. onCreate
 * picks the list adapter by login type, attaches the back, remove, refresh and load-more
 * listeners, reads the client ID and starts a FuDetailLoadTask in MODE_FIRST. pageIndex, pageCount
 * and the two backing lists are package-visible for the code that fills them.
 */
package com.obvara;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;

import com.belratia.FuInfoAdapter;
import com.zenbenix.R;
import com.models.EntFuInfoMd;
import com.tools.CloseActivities;
import com.tools.GlobalVar;
import com.tools.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 跟进详情列表
 */
public class FuDetailActivity extends Activity {
	
	private Button backButton = null;
	RefreshListView listView = null;
	SimpleAdapter listAdapter = null;
	FuInfoAdapter infoAdapter = null;
	ProgressBar progressBar;
	 int pageIndex = 0, pageCount = 0;
	String clientId;
	  List<HashMap<String, Object>> itemMaps = new ArrayList<HashMap<String, Object>>();
	  List<EntFuInfoMd> fuInfos = new ArrayList<EntFuInfoMd>();

	 	/** 加载模式 */
	static final int MODE_FIRST = 0, MODE_NEXT = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fu_detail);
		CloseActivities.getInstance().addActivity(this);
		backButton = (Button)findViewById(R.id.btn_fudet_back);
		progressBar = (ProgressBar)findViewById(R.id.fudet_progress);
		listView = (RefreshListView)findViewById(R.id.fudet_listView);
         
        // A loginType of 1 shows itemMaps through a SimpleAdapter with five columns. Any other
        // login shows fuInfos through FuInfoAdapter. Only the list behind the chosen adapter is
        // displayed.
        if(GlobalVar.loginType==1){
        	listAdapter = new SimpleAdapter(FuDetailActivity.this ,
            		itemMaps,
                    R.layout.fu_detail_item,
                    new String[]{"CreateDate", "ClientInten", "DealStatus", "MemberName", "FUremark"},
                    new int[]{R.id.fu_item_date, R.id.fu_item_inten, R.id.fu_item_dealstatus, R.id.fu_item_memName, R.id.fu_item_fuRemark});
            listView.setAdapter(listAdapter);
        }else{
        	infoAdapter = new FuInfoAdapter(this, fuInfos);
        	listView.setAdapter(infoAdapter);
        }
        
		backButton.setOnClickListener(new FuFinishListener(FuDetailActivity.this));
		listView.setOnRemoveListener(new FuDetailRemoveListener(this));
		listView.setonRefreshListener(new FuDetailRefreshListener(this));
		listView.setonLoadMoreListener(new FuDetailLoadMoreListener(this));
		
		Intent intent = getIntent();
		// clientId is read from the "ClientID" extra before the first load task starts.
		clientId = intent.getStringExtra("ClientID");

		new FuDetailLoadTask(this, this, MODE_FIRST).execute();
	}


}
