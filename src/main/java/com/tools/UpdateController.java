/*
 * Runs the in-app update flow on the main thread: checkUpdate stores the force flag and starts a
 * VersionCheckThread, and every UI step arrives as a message on updateHandler, which is bound to
 * the main looper and handled by handleMessage. Message 3 shows a prompt whose positive button
 * calls startDownload, which builds the progress dialog and starts an ApkDownloadThread. Message 1
 * copies downloadPercent into the bar, 2 hands the APK file under apkPath to the package
 * installer, and 4 shows a short toast. The package-private fields are open to the same-package
 * threads and listeners that receive this controller.
 */
package com.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zenbenix.R;

import java.io.File;

/**
 * 检查新版本, 下载并安装
 */
public class UpdateController implements Handler.Callback
{
	public UpdateController(Context context)
	{
		this.context = context;
		try
		{
			// If the package is not found, the error is printed and localVersion stays 0.
			localVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	public void checkUpdate(boolean forceUpdate)
	{
		this.forceUpdate = forceUpdate;
		new VersionCheckThread(this).start();
	}

	void startDownload()
	{
		View view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
		progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
		progressDialog = new AlertDialog.Builder(context)
				.setTitle(R.string.soft_updating)
				.setView(view)
				.setNegativeButton(R.string.soft_update_cancel, new CancelDownloadListener(this))
				.create();
		progressDialog.show();
		new ApkDownloadThread(this).start();
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			// Relies on startDownload having run, since progressBar is assigned only there.
			progressBar.setProgress(downloadPercent);
			break;
		case 2:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(apkPath, "ZenbeNix.apk")), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			break;
		case 3:
			new AlertDialog.Builder(context)
					.setTitle(R.string.soft_update_title)
					.setMessage(R.string.soft_update_info)
					.setPositiveButton(R.string.soft_update_updatebtn, new StartDownloadListener(this))
					.setNegativeButton(R.string.soft_update_later, new DismissClickListener(this))
					.create().show();
			break;
		case 4:
			Toast.makeText(context, R.string.soft_update_no, Toast.LENGTH_SHORT).show();
			break;
		}
		return true;
	}

	String apkPath;
	int downloadPercent;
	boolean cancelDownload;
	Dialog progressDialog;
	int serverVersion;
	int localVersion;
	boolean forceUpdate;
	Handler updateHandler = new Handler(Looper.getMainLooper(), this);
	private Context context;
	private ProgressBar progressBar;
}
