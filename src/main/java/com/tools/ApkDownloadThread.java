/*
 * Downloads an update APK on a background thread into a "download" folder on external storage and
 * reports progress to the UpdateController it was built with. Each chunk is written, the
 * percentage goes to owner.downloadPercent, and message 1 is posted to owner.updateHandler.
 * Message 2 is posted when the stream ends. owner.cancelDownload stops the loop after the current
 * chunk, and owner.progressDialog is dismissed whether the download ends, is cancelled or fails.
 */
package com.tools;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadThread extends Thread
{
	ApkDownloadThread(UpdateController pCtrl)
	{
		owner = pCtrl;
	}

	@Override
	public void run()
	{
		try
		{
			//只有在sd卡状态正常情况下才能下载
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				String sdCardDir = Environment.getExternalStorageDirectory() + "/";
				// The directory path is kept on the owner, and the APK is written under it as
				// ZenbeNix.apk.
				owner.apkPath = sdCardDir + "download";
				
				URL url = new URL("http://www.downloads.example/DownLoadFile/ZenbeNix.apk");//创建下载的地址
				HttpURLConnection conn = (HttpURLConnection)url.openConnection();
				conn.connect();
				
				//获得apk包大小
				int length = conn.getContentLength();
				OutputStream os = null;
				InputStream is = conn.getInputStream();
				
				File dir = new File(owner.apkPath);
				if (!dir.exists())
				{
					dir.mkdir();
				}
				
				File apkFile = new File(owner.apkPath, "ZenbeNix.apk");
				os = new FileOutputStream(apkFile);
				
				int count = 0;       
				int numread = 0;
				byte buf[] = new byte[1024];
				for (;;)
				{      
					numread = is.read(buf);
					count += numread;
					// Float division is needed here: with length 2048 and count 1024, (1024 /
					// 2048) * 100 gives 50, where integer division would give 0 until the end.
					owner.downloadPercent =(int) (((float) count / length) * 100);
					//更新进度条        
					owner.updateHandler.sendEmptyMessage(1);
					// read returns -1 at the end of the stream, so the last pass posts a progress
					// message before completion message 2.
					if (numread <= 0)
					{            
						//下载完成
						owner.updateHandler.sendEmptyMessage(2);
						break;
					}
					//写入文件     
					os.write(buf, 0, numread);
					// The cancel check comes after the write, so a cancel keeps the partial file
					// and posts no message 2.
					if(owner.cancelDownload)
						break;
				}

				os.close();
				is.close();
			}
		} 
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		//取消下载对话框显示       
		owner.progressDialog.dismiss();
	}
	
	private UpdateController owner;
}
