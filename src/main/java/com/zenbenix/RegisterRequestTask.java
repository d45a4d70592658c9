/*
 * Runs one web service call off the UI thread for RegisterActivity and reports the outcome on the
 * UI thread. mode picks the call: 0 sends activity.messageText to the entered phone number, 1
 * registers the number with the stored password, and any other value sends activity.memberInfo as
 * an update. doInBackground and onPostExecute only delegate to runRequest and showResult, which
 * pass results through the activity's requestSucceeded and response fields.
 */
package com.zenbenix;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tools.GlobalVar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 异步请求服务器任务
 */
class RegisterRequestTask extends AsyncTask<Void, Void, Void> {
    public int mode;

    public RegisterRequestTask(RegisterActivity activity, Context context, int mode) {
        super();
        this.activity = activity;
        this.mode = mode;
    }

    protected Void runRequest(Void... args) {
        List<BasicNameValuePair> paras = new ArrayList<>();
        String methodName;
        if (mode == 0) {
            paras.add(new BasicNameValuePair("phoneNum", activity.phoneEdit.getText().toString()));
            paras.add(new BasicNameValuePair("msgTxt", activity.messageText));
            methodName = "SendMessage";
        } else if (mode == 1) {
            paras.add(new BasicNameValuePair("phoneNum", activity.phoneEdit.getText().toString()));
            paras.add(new BasicNameValuePair("passWord", activity.password));
            methodName = "AddAppMember";
        } else {
            paras.add(new BasicNameValuePair("memberInfo", activity.memberInfo));
            methodName = "UpdateAppMember";
        }
        try {
            // Cleared first so that an exception from callWebService leaves it false, and
            // showResult then shows the network error toast.
            activity.requestSucceeded = false;
            activity.response = GlobalVar.callWebService(methodName, paras);
            activity.requestSucceeded = true;
            return null;
        } catch (Exception e) {
            activity.requestSucceeded = false;
        }
        return null;
    }

    protected void showResult(Void aVoid) {
        super.onPostExecute(aVoid);
        if (!activity.requestSucceeded) {
            Toast.makeText(activity, "操作失败，请检查网络！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mode == 0) {
            // Mode 0 accepts any reply that contains the success text, while modes 1 and 2 require
            // a reply exactly equal to success.
            if (activity.response.contains("提交成功")) {
                Toast.makeText(activity, "已经向" + activity.phoneEdit.getText().toString() + "发送验证码", Toast.LENGTH_SHORT).show();
                // The button stays unclickable until the countdown timer's onFinish restores it.
                activity.getCodeButton.setClickable(false);
                activity.countDownTimer.start();
            } else {
                Toast.makeText(activity, "短信发送失败！", Toast.LENGTH_SHORT).show();
            }
            // Runs on both outcomes, replacing the in-progress label set when the code was
            // requested; after a success, the timer's ticks overwrite it.
            activity.getCodeButton.setText("获取验证码");
            return;
        }
        if (mode == 1) {
            if (activity.response.equals("success")) {
                Toast.makeText(activity, "注册成功！", Toast.LENGTH_SHORT).show();
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
            } else {
                Toast.makeText(activity, "注册失败,已经存在该用户！", Toast.LENGTH_SHORT).show();
            }
        } else if (activity.response.equals("success")) {
            Toast.makeText(activity, "修改成功！", Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
        } else {
            Toast.makeText(activity, "修改失败,不存在该用户！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Void doInBackground(Void... args) {
        return runRequest(args);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showResult(aVoid);
    }

    final RegisterActivity activity;
}
