/*
 * Lists projects loaded by a PubProjsLoadTask started in TYPE_LOAD mode, with a name field and a
 * save button wired to PubProjsAddListener. TYPE_SAVE is the other task mode.
 */
package com.obvara;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.belratia.ProjectListAdapter;
import com.zenbenix.R;
import com.models.KeyValueMd;
import com.tools.CloseActivities;

import java.util.ArrayList;
import java.util.List;

public class PubProjsActivity extends Activity {
	static final int TYPE_LOAD = 0;
	static final int TYPE_SAVE = 1;

	private Button backButton = null;
	private Button saveButton = null;
	EditText nameInput = null;

	ProgressBar progressBar = null;
	String projInfo = null;

	ListView projListView = null;
	ProjectListAdapter projAdapter = null;
	/**
	 * The adapter is built over this list, so it shows whatever the list holds. The list starts
	 * empty.
	 */
	List<KeyValueMd> projects = new ArrayList<KeyValueMd>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pubprojs);
		CloseActivities.getInstance().addActivity(this);
		backButton = (Button) findViewById(R.id.btn_pubprojs_back);
		saveButton = (Button) findViewById(R.id.btn_projs_save);
		nameInput = (EditText) findViewById(R.id.txt_pubprojs_name);
		projListView = (ListView) findViewById(R.id.pubprojs_listView);
		progressBar = (ProgressBar) findViewById(R.id.pubprojs_progress);
		// Reads the default display's width in pixels once in onCreate and passes it to
		// ProjectListAdapter.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		projAdapter = new ProjectListAdapter(this, projects, dm.widthPixels);
		projListView.setAdapter(projAdapter);
		backButton.setOnClickListener(new PubProjsCloseListener(this));
		saveButton.setOnClickListener(new PubProjsAddListener(this));
		new PubProjsLoadTask(this, this, TYPE_LOAD).execute();
	}
}
