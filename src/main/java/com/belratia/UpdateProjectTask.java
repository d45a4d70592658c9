/*
 * Sends a project delete or rename to the UpdateAppPubProject web service off the main thread. The
 * constructor copies the item, the request string and the new name from the adapter.
 * doInBackground records whether the call threw and what it returned. onPostExecute then runs on
 * the main thread and, on a "success" reply, removes the item (type 0) or renames it (type 1) and
 * refreshes the list.
 */
package com.belratia;

import android.content.Context;
import android.os.AsyncTask;

import com.models.KeyValueMd;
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
		// each task keeps its own project, request and new name: another edit may start before it ends
		this.project = adapterArg.items.get(position);
		this.projInfo = adapterArg.pendingParams;
		this.newName = adapterArg.newName;
	}

	protected Void updateInBackground(Void... params) {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("projInfo", this.projInfo));
		try {
			// Any exception leaves requestSucceeded false, so the result step changes nothing.
			this.requestSucceeded = false;
			this.updateResult = GlobalVar.callWebService("UpdateAppPubProject", list);
			this.requestSucceeded = true;
		} catch (Exception e) {
			this.requestSucceeded = false;
		}
		return null;
	}

	protected void onUpdateResult(Void result) {
		super.onPostExecute(result);
		if (this.requestSucceeded) {
			// Any reply other than "success" leaves the list untouched.
			if (this.updateResult.equals("success")) {
				if (this.updateType == 0) {
					// Removal is by object rather than by index, so a row deleted in the meantime
					// cannot shift this removal onto another item.
					this.adapter.items.remove(this.project);
				} else {
					this.project.setItemName(this.newName);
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
	private final KeyValueMd project;
	private final String projInfo;
	private final String newName;
	private boolean requestSucceeded;
	private String updateResult;
}
