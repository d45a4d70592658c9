/*
 * Background service that sets up one auto-cancelling notification, whose tap opens
 * LoadingActivity with GOTOMESSAGE set. It then starts PushPollThread. The handler and the thread
 * share the package-level fields below, which hold the current message and its IDs.
 */
package com.tools;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenbenix.LoadingActivity;

/**
 * 轮询推送消息并显示通知
 */
public class MessageService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		// Binding is not supported; the service is only started.
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		context = this;
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = android.R.drawable.stat_notify_chat;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		Intent intent = new Intent(this, LoadingActivity.class);
		intent.putExtra("GOTOMESSAGE", true);
		// NEW_TASK is needed because the activity is launched from a service context, not from an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

		// Created on the main thread before the poll thread starts, so the thread can post back to
		// it as soon as it runs.
		handler = new MessageHandler(this);
		new PushPollThread(this).start();
	}

	String message;
	/**
	 * Set along with message for each notification shown.
	 */
	String messageIds;
	Notification notification;
	Context context;
	PendingIntent pendingIntent;
	NotificationManager notificationManager;
	int notificationId;
	Handler handler;
}
