/*
 * Lists messages in a RefreshListView with refresh, load-more, removal and a status filter, each
 * handled by a listener given this activity. Paging state (pageNumber, totalPages), the status
 * filter and the selected messageID live in package-private fields. onCreate starts the first
 * MessageLoadTask with argument 0.
 */
package com.obvara;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zenbenix.R;
import com.tools.CloseActivities;
import com.tools.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageActivity extends Activity {
	private static final int TYPE_ALL = 0;
	static final int TYPE_UNREAD = 1;
	static final int TYPE_READ = 2;

	private Button backButton = null;
	private Button msgTypeButton = null;
	LinearLayout refreshLayout = null;

	TextView titleView = null;
	RefreshListView listView = null;
	SimpleAdapter adapter = null;
	List<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
	int pageNumber = 0;
	int totalPages = 0;
	/**
	 * The initial filter is unread rather than all.
	 */
	int messageStatus = TYPE_UNREAD;
	String messageID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		CloseActivities.getInstance().addActivity(this);
		titleView = (TextView) findViewById(R.id.txt_msg_title);
		refreshLayout = (LinearLayout) findViewById(R.id.layout_msg_refresh);
		backButton = (Button) findViewById(R.id.btn_message_back);
		msgTypeButton = (Button) findViewById(R.id.btn_msg_type);
		listView = (RefreshListView) findViewById(R.id.message_listView);
		// Binds MessageText to the message text view and CreateDate to the time view. items is
		// shared with the adapter, so the rows come from whatever that list holds.
		adapter = new SimpleAdapter(MessageActivity.this, items,
				R.layout.msg_list_item, new String[] { "MessageText",
						"CreateDate" }, new int[] { R.id.txt_msg_str,
						R.id.txt_msg_time });
		listView.setAdapter(adapter);
		backButton.setOnClickListener(new MessageCloseListener(this));
		msgTypeButton.setOnClickListener(new MessageFilterClickListener(this));
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		listView.setOnRemoveListener(new MessageRemoveListener(this));
		listView.setonRefreshListener(new MessageRefreshListener(this));
		listView.setonLoadMoreListener(new MessageLoadMoreListener(this));
		new MessageLoadTask(this, this, 0).execute();
	}
}
