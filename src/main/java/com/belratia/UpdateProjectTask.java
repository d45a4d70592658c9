package com.belratia;

import android.content.Context;
import android.os.AsyncTask;

import com.tools.GlobalVar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class UpdateProjectTask extends AsyncTask<Void, Void, Void> {
	final ProjectListAdapter adapter;

	public UpdateProjectTask(ProjectListAdapter adapterArg, Context context, int updateType, int position) {
		this.adapter = adapterArg;
		this.updateType = updateType;
		this.position = position;
	}

	protected Void updateInBackground(Void... params) {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("projInfo", this.adapter.pendingParams));
		try {
			this.adapter.isUpdating = false;
			this.adapter.updateResult = GlobalVar.callWebService("UpdateAppPubProject", list);
			this.adapter.isUpdating = true;
		} catch (Exception e) {
			this.adapter.isUpdating = false;
		}
		return null;
	}

	protected void onUpdateResult(Void result) {
		super.onPostExecute(result);
		if (this.adapter.isUpdating) {
			if (this.adapter.updateResult.equals("success")) {
				if (this.updateType == 0) {
					this.adapter.items.remove(this.position);
				} else {
					this.adapter.items.get(this.position).setItemName(this.adapter.newName);
				}
				this.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return updateInBackground(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onUpdateResult(result);
	}

	private int updateType;
	private int position;
}
