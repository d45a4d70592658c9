/*
 * Opens ClientDetailActivity for the tapped search result, passing that row's ClientID from the
 * activity's items list.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	// region 变量定义或初始化
	final SearchActivity activity;

	// endregion

	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		// position is offset by one because of the list header
		HashMap<String, Object> map = this.activity.items
				.get(position - 1);
		Intent detailIntent = new Intent(this.activity, ClientDetailActivity.class);
		// The map value is cast to String, so ClientID must be stored as a String in each row.
		detailIntent.putExtra("ClientID", (String) map.get("ClientID"));
		this.activity.startActivity(detailIntent);
	}

}
