/*
 * Builds a SQL WHERE fragment from the keywords in the search box and stores it in searchFilter.
 * It then switches the count area to its loading look and starts SearchListTask with 0 to run the
 * query.
 */
package com.obvara;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
	// region 变量定义或初始化
	final SearchActivity activity;

	// endregion

	SearchButtonClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Starts from an always-true condition so every keyword can be appended as " and (...)".
		// With no keywords, the filter matches every row.
		this.activity.searchFilter = "1=1";
		if(!this.activity.searchText.getText().equals("")){
			// Spaces become ";;" before splitting, so runs of spaces leave empty tokens that are
			// skipped below. For example, "li  138" splits into "li", "" and "138".
			String[] names= this.activity.searchText.getText().toString().replace(" ", ";;").split(";;");
			for(String name :names){
				if(!name.equals("")) {
					// escape quotes so the keyword stays inside the SQL literal
					String safeName = name.replace("'", "''");
					this.activity.searchFilter+=" and (Telephone like '%"+safeName+"%' or ClientName like '%"+safeName+"%') ";
				}
			}
		}
		this.activity.countLayout.setVisibility(View.VISIBLE);
		this.activity.progressBar.setVisibility(View.VISIBLE);
		this.activity.countInfo.setVisibility(View.GONE);
		new SearchListTask(activity, this.activity,0).execute();
	}
}
