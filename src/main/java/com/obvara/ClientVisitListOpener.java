/*
 * Opens ClientListActivity titled with visitText, passed under the "ClientListTitle" extra the
 * list reads.
 */
package com.obvara;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ClientVisitListOpener implements View.OnClickListener {
	// region 变量定义或初始化
	final ClientActivity activity;

	// endregion

	ClientVisitListOpener(ClientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, ClientListActivity.class);
		Bundle data = new Bundle();
		// The text is read at click time, so later changes to visitText show in the title.
		data.putString("ClientListTitle",
				this.activity.visitText.getText().toString());
		intent.putExtras(data);
		// No result is requested back.
		this.activity.startActivity(intent);
	}
}
