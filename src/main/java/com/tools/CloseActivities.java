/*
 * Lazily created singleton that remembers the activities registered with addActivity. On exit it
 * finishes all of them and then kills the app process.
 */
package com.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class CloseActivities
{
	private CloseActivities()
	{
	}

	public static CloseActivities getInstance()
	{
		if (instance == null)
			instance = new CloseActivities();
		return instance;
	}

	public void addActivity(Activity activity)
	{
		// Entries are never removed, so a finished activity stays in the list until exit.
		activities.add(activity);
	}

	public void finishAllAndExit()
	{
		for (Activity activity : activities)
			activity.finish();
		// Ends the whole process right after the finish calls, so anything still running in it
		// stops as well.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private static CloseActivities instance;
	private List<Activity> activities = new ArrayList<Activity>();
}
