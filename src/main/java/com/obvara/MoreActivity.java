package com.obvara;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zenbenix.R;
import com.tools.CloseActivities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fixed list of miscellaneous entries. Rows appear in the order they are added below.
 */
public class MoreActivity extends Activity {
	private SimpleAdapter adapter = null;
	private ListView listView = null;
	List<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		CloseActivities.getInstance().addActivity(this);
		listView = (ListView) findViewById(R.id.more_listView);
		// MoreItemID is not bound to any view. It is a fixed string that identifies the row, and
		// it stays stable even when titles change.
		HashMap<String, Object> item1 = new HashMap<String, Object>();
		item1.put("MoreItemID", "MORE_PASSWORD");
		item1.put("MoreItemIcon", R.drawable.more_changepass_icon);
		item1.put("MoreItemTitle", "修改密码");
		// The description repeats the title for this row.
		item1.put("MoreItemDesc", "修改密码");
		items.add(item1);
		HashMap<String, Object> item2 = new HashMap<String, Object>();
		item2.put("MoreItemID", "MORE_SETTING");
		item2.put("MoreItemIcon", R.drawable.more_setting_icon);
		item2.put("MoreItemTitle", "设置");
		item2.put("MoreItemDesc", "设置手势密码，推送消息...");
		items.add(item2);
		HashMap<String, Object> item3 = new HashMap<String, Object>();
		item3.put("MoreItemID", "MORE_SUGGESTION");
		item3.put("MoreItemIcon", R.drawable.more_suggest_icon);
		item3.put("MoreItemTitle", "意见反馈");
		item3.put("MoreItemDesc", "我们诚心期待您的宝贵意见");
		items.add(item3);
		HashMap<String, Object> item4 = new HashMap<String, Object>();
		item4.put("MoreItemID", "MORE_UPDATE");
		item4.put("MoreItemIcon", R.drawable.more_update_icon);
		item4.put("MoreItemTitle", "最近更新");
		item4.put("MoreItemDesc", "获取最新版本");
		items.add(item4);
		HashMap<String, Object> item5 = new HashMap<String, Object>();
		item5.put("MoreItemID", "MORE_FUNCDESC");
		item5.put("MoreItemIcon", R.drawable.more_funcdesc_icon);
		item5.put("MoreItemTitle", "功能介绍");
		item5.put("MoreItemDesc", "客户添加，客户报表，消息通知");
		items.add(item5);
		HashMap<String, Object> item6 = new HashMap<String, Object>();
		item6.put("MoreItemID", "MORE_SHARE");
		item6.put("MoreItemIcon", R.drawable.more_share_icon);
		item6.put("MoreItemTitle", "分享");
		item6.put("MoreItemDesc", "向QQ,微信等好友推荐本软件");
		items.add(item6);

		// Only icon, title and description are shown. Any key missing from a row's map leaves that
		// view unfilled.
		adapter = new SimpleAdapter(MoreActivity.this, items,
				R.layout.more_list_item, // item的XML实现
				// 与下面数组元素要一一对应
				new String[] { "MoreItemIcon", "MoreItemTitle", "MoreItemDesc" },
				new int[] { R.id.more_item_icon, R.id.more_item_title,
						R.id.more_item_desc });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MoreItemClickListener(this));
	}
}
