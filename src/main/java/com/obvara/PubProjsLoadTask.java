/*
 * Makes one web service call off the UI thread, either loading the member's project list
 * (TYPE_LOAD) or saving a new project, and applies the reply to PubProjsActivity on the UI thread.
 * The reply field carries the result between the two steps. A save does not change the list
 * itself; it starts a fresh load task that does.
 */
package com.obvara;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.models.KeyValueMd;
import com.tools.GlobalVar;
import com.tools.JsonListParser;
import com.tools.MessageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

class PubProjsLoadTask extends AsyncTask<Void, Void, Void> {
	// region 变量定义或初始化
	final PubProjsActivity activity;
	/**
	 * TYPE_LOAD selects loading; any other value is treated as a save.
	 */
	private int mode;
	private String reply;

	// endregion

	public PubProjsLoadTask(PubProjsActivity activity, Context context, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	protected Void loadData(Void... params) {
		List<BasicNameValuePair> rawParams = new ArrayList<BasicNameValuePair>();
		// A load asks InitProjForClientAdd with EntOrPub set to Pub; a save sends the projInfo
		// string that PubProjsAddListener built.
		String methodName = "";
		if (this.mode == PubProjsActivity.TYPE_LOAD) {
			rawParams.add(new BasicNameValuePair("MemberID", GlobalVar.loginInfo
					.getMemberID()));
			rawParams.add(new BasicNameValuePair("EntOrPub", "Pub"));
			methodName = "InitProjForClientAdd";
		} else {
			rawParams.add(new BasicNameValuePair("projInfo",
					this.activity.projInfo));
			methodName = "AddAppPubProject";
		}
		try {
			this.reply = GlobalVar.callWebService(methodName,
					rawParams);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		return null;
	}

	protected void showData(Void aVoid) {
		super.onPostExecute(aVoid);

		// A failed call leaves reply null: the list stays as it was, and a failed add is reported.
		if (this.reply == null) {
			if (this.mode == PubProjsActivity.TYPE_LOAD) {
				this.activity.projListView.setVisibility(View.VISIBLE);
				this.activity.progressBar.setVisibility(View.GONE);
				return;
			}
			// In save mode this message is followed by the reload below, so the list is still
			// refreshed after a failed add.
			MessageUtils.show(this.activity, "操作失败，请检查网络！");
		}

		if (this.mode == PubProjsActivity.TYPE_LOAD) {
			// The list is cleared and refilled in place rather than replaced, and then the adapter
			// is notified.
			this.activity.projects.clear();
			List<KeyValueMd> kvList = JsonListParser
					.parseKeyValueList(this.reply);
			for (KeyValueMd kv : kvList) {
				this.activity.projects.add(kv);
			}

			this.activity.projAdapter.notifyDataSetChanged();
			this.activity.projListView.setVisibility(View.VISIBLE);
			this.activity.progressBar.setVisibility(View.GONE);
		} else {
			// after adding a project, reload the list
			new PubProjsLoadTask(this.activity, this.activity, PubProjsActivity.TYPE_LOAD)
					.execute();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadData(params);
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		showData(aVoid);
	}
}
