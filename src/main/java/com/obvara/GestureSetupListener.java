package com.obvara;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zenbenix.MainActivity;
import com.tools.LockPatternView;
import com.tools.PatternListener;
import com.tools.PatternPoint;

import java.util.List;

/**
 * Handles a finished pattern in two modes. It either sets a new gesture (draw, then confirm) or
 * unlocks with the saved one.
 */
class GestureSetupListener implements PatternListener
{
	final GestureActivity activity;
	
	GestureSetupListener(GestureActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPatternStart() {}

	@Override
	public void onPatternComplete(List<PatternPoint> pattern) {}

	@Override
	public void onPatternReset() {}

	@Override
	public void onPatternSave(List<PatternPoint> pattern) 
	{
		if (this.activity.isSettingGesture)
		{
			// isFirstDraw marks the first draw. The pattern is stored and the flag is
			// cleared, so the next draw is checked as the confirmation.
			if (this.activity.isFirstDraw)
			{
				this.activity.lockHelper.savePattern(pattern);
				// 重置控件
				this.activity.patternView.clearPattern();
				this.activity.titleView.setText("请再次绘制输入密码");
				this.activity.isFirstDraw = false;
			}
			else
			{
				// A checkPattern result of 1 completes setup and 0 is a mismatch. Any other value
				// clears the stored pattern and the view, and setup starts over with a first draw.
				int confirm = this.activity.lockHelper.checkPattern(pattern);
				if (confirm == 1)
				{
					// 记录手势密码已设置
					this.activity.loginPrefs.edit().putInt("GESTURESWITCH", 1).commit();
					
					Toast.makeText(this.activity, "手势密码设置成功", Toast.LENGTH_SHORT).show();
					this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
					this.activity.finish();
				}
				else if (confirm == 0)
				{
					this.activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
					Toast.makeText(this.activity, "两次手势密码绘制不一致,请重新绘制", Toast.LENGTH_SHORT).show();
					this.activity.titleView.setText("请绘制手势密码");
					// On a mismatch the first pattern is dropped and the first-draw step is
					// re-enabled, so the user starts over.
					this.activity.lockHelper.clearPattern();
					this.activity.isFirstDraw = true;
				}
				else
				{
					Toast.makeText(this.activity, "请绘制手势密码", Toast.LENGTH_SHORT).show();
					this.activity.titleView.setText("请绘制手势密码");
					this.activity.lockHelper.clearPattern();
					this.activity.isFirstDraw = true;
					// 重置控件
					this.activity.patternView.clearPattern();
				}
			}
		}
		else
		{
	        // In unlock mode only a result of 1 opens MainActivity. This screen finishes so that
	        // Back does not return to the lock.
	        if (this.activity.lockHelper.checkPattern(pattern) == 1)
	        {
	            Intent intent = new Intent(this.activity, MainActivity.class);
				this.activity.startActivity(intent);
				this.activity.finish();
	        }
	        else
	        {
				this.activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				Toast.makeText(this.activity, "手势密码错误", Toast.LENGTH_SHORT).show();
				this.activity.titleView.setText("请绘制手势密码");
	        }
		}
	}
}
