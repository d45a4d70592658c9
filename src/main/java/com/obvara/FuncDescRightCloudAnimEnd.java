/*
 * On an animation's end, draws a new random duration and starts leftCloudAltAnim on the right
 * cloud, so one animation object moves between the clouds. The timing value is the activity field
 * shared by all four cloud listeners.
 */
package com.obvara;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class FuncDescRightCloudAnimEnd implements AnimationListener
{
	final FuncDescActivity activity;

	FuncDescRightCloudAnimEnd(FuncDescActivity activity)
	{
		this.activity = activity;
	}
			
	/**
	 * initRandomDuration must run first so that randomDuration is fresh. leftCloudAltAnim gets the
	 * new duration and rightCloud then restarts with it.
	 */
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		this.activity.initRandomDuration();
		this.activity.leftCloudAltAnim.setDuration(this.activity.randomDuration);
		// The same Animation instance is also the one LeftCloudAltAnimEnd's chain uses, so its
		// duration is now the newly drawn one.
		this.activity.rightCloud.startAnimation(this.activity.leftCloudAltAnim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
};
