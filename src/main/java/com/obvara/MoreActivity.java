/*
 * Builds the static More menu of six rows: change password, settings, feedback, updates, feature
 * introduction and share. Each row is a map of ID, icon, title and description, shown through a
 * SimpleAdapter with one click listener for the whole list.
 */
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
		// Rows appear in the order they are added, so click position 0 is the password row and 5
		// is share. Inserting a row shifts every later position.
		HashMap<String, Object> passwordItem = new HashMap<String, Object>();
		// MoreItemID is not one of the adapter's bound keys. It stays in the row map alongside the
		// displayed values.
		passwordItem.put("MoreItemID", "MORE_PASSWORD");
		passwordItem.put("MoreItemIcon", R.drawable.more_changepass_icon);
		passwordItem.put("MoreItemTitle", "修改密码");
		passwordItem.put("MoreItemDesc", "修改密码");
		items.add(passwordItem);
		HashMap<String, Object> settingItem = new HashMap<String, Object>();
		settingItem.put("MoreItemID", "MORE_SETTING");
		settingItem.put("MoreItemIcon", R.drawable.more_setting_icon);
		settingItem.put("MoreItemTitle", "设置");
		settingItem.put("MoreItemDesc", "设置手势密码，推送消息...");
		items.add(settingItem);
		HashMap<String, Object> suggestionItem = new HashMap<String, Object>();
		suggestionItem.put("MoreItemID", "MORE_SUGGESTION");
		suggestionItem.put("MoreItemIcon", R.drawable.more_suggest_icon);
		suggestionItem.put("MoreItemTitle", "意见反馈");
		suggestionItem.put("MoreItemDesc", "我们诚心期待您的宝贵意见");
		items.add(suggestionItem);
		HashMap<String, Object> updateItem = new HashMap<String, Object>();
		updateItem.put("MoreItemID", "MORE_UPDATE");
		updateItem.put("MoreItemIcon", R.drawable.more_update_icon);
		updateItem.put("MoreItemTitle", "最近更新");
		updateItem.put("MoreItemDesc", "获取最新版本");
		items.add(updateItem);
		HashMap<String, Object> funcDescItem = new HashMap<String, Object>();
		funcDescItem.put("MoreItemID", "MORE_FUNCDESC");
		funcDescItem.put("MoreItemIcon", R.drawable.more_funcdesc_icon);
		funcDescItem.put("MoreItemTitle", "功能介绍");
		funcDescItem.put("MoreItemDesc", "客户添加，客户报表，消息通知");
		items.add(funcDescItem);
		HashMap<String, Object> shareItem = new HashMap<String, Object>();
		shareItem.put("MoreItemID", "MORE_SHARE");
		shareItem.put("MoreItemIcon", R.drawable.more_share_icon);
		shareItem.put("MoreItemTitle", "分享");
		shareItem.put("MoreItemDesc", "向QQ,微信等好友推荐本软件");
		items.add(shareItem);

		// The from-keys and to-ids pair up by index: MoreItemIcon fills more_item_icon,
		// MoreItemTitle fills more_item_title and MoreItemDesc fills more_item_desc.
		adapter = new SimpleAdapter(MoreActivity.this, items,
				R.layout.more_list_item, // item的XML实现
				// 与下面数组元素要一一对应
				new String[] { "MoreItemIcon", "MoreItemTitle", "MoreItemDesc" },
				new int[] { R.id.more_item_icon, R.id.more_item_title,
						R.id.more_item_desc });
		// The list is fully built before the adapter is set, so no notifyDataSetChanged is needed
		// here.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MoreItemClickListener(this));
	}
}
