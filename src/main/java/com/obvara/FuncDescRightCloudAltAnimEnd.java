/*
 * Keeps the left cloud animating after an animation ends, drawing a new value into the activity's
 * shared randomDuration each time. The same activity state is read and written by the other three
 * cloud listeners.
 */
package com.obvara;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class FuncDescRightCloudAltAnimEnd implements AnimationListener
{
	final FuncDescActivity activity;

	FuncDescRightCloudAltAnimEnd(FuncDescActivity activity)
	{
		this.activity = activity;
	}
			
	/**
	 * initRandomDuration must run first so that randomDuration is fresh. leftCloudAnim gets the
	 * new duration and leftCloud then restarts with it.
	 */
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		this.activity.initRandomDuration();
		this.activity.leftCloudAnim.setDuration(this.activity.randomDuration);
		// Calling startAnimation again plays leftCloudAnim from its beginning with the duration
		// just set.
		this.activity.leftCloud.startAnimation(this.activity.leftCloudAnim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
};
