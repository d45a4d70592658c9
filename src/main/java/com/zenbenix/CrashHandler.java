/*
 * Catches uncaught exceptions for the whole process. init keeps a Context and the previous default
 * handler, then installs this eagerly created singleton as the default. On a crash,
 * handleException starts a CrashToastThread and fills the shared deviceInfo map with the package
 * version and every static field of Build. It then writes those lines and the stack traces to a
 * timestamped file in a crash directory on external storage, after which uncaughtException waits
 * three seconds and kills the process. init must run before any crash, since collection reads the
 * stored context.
 */
package com.zenbenix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * @Description 崩溃日志类的实现
 */
public class CrashHandler implements UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";

    Context context;
    /**
     * Previous default handler. It is consulted only when handleException declines, which happens
     * just for a null throwable, and is skipped if it was null.
     */
    private UncaughtExceptionHandler defaultHandler;
    /**
     * Written as key=value lines at the top of each log; a later collection overwrites entries
     * that have the same key.
     */
    private Map<String, String> deviceInfo = new HashMap<>();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Device info is collected before saving so that it appears in the log.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        new CrashToastThread(this).start();
        collectDeviceInfo(context);
        saveCrashLog(ex);

        return true;
    }

    /**
     * 保存崩溃日志
     *
     * @return 崩溃日志的名称或null
     */
    private String saveCrashLog(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Entry<String, String> entry : deviceInfo.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }

        /*获取异常信息*/
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
		/*递归获取所有的错误信息*/
        Throwable cause = ex.getCause();
        // Walks the cause chain until getCause returns null, printing each link into the same
        // writer after the top-level trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        sb.append(writer.toString());

        String crashLogName;

        /*保存文件、一般在SD卡上*/
        try {
            long timetamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // Pairing the formatted time with the raw millisecond count keeps the names distinct
            // for two crashes in the same second.
            crashLogName = "crash" + "-" + time + "-" + timetamp + ".log";
            // If storage is not mounted nothing is written, yet the name is still returned; null
            // comes back only when an exception is thrown inside this try.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String dir = Environment.getExternalStorageDirectory() + "/crash/";
                File file = new File(dir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                try (FileOutputStream fos = new FileOutputStream(dir + crashLogName)) {
                    fos.write(sb.toString().getBytes());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
            crashLogName = null; //表示操作失败
        }
        return crashLogName;
    }


    /**
     * 初始化，注册异常处理器
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }

        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // The fields are static, so get(null) reads them. A field whose value is null
                // throws on toString and is logged and skipped without stopping the loop.
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            //如果自定义处理没有处理的情况,交给系统进行处理
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // Reached when the throwable was handled or when no previous handler exists. The
            // three-second pause lets the thread started in handleException run before the process
            // is killed, with exit(1) following.
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            //退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private static CrashHandler instance = new CrashHandler();
}
