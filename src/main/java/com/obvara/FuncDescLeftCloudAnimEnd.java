/*
 * Chains animations into a loop: on each end it draws a new random duration through the activity
 * and starts a further animation. All the animations, views and randomDuration live on
 * FuncDescActivity and are shared with the other cloud listeners.
 */
package com.obvara;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class FuncDescLeftCloudAnimEnd implements AnimationListener
{
	final FuncDescActivity activity;
	
	FuncDescLeftCloudAnimEnd(FuncDescActivity activity)
	{
		this.activity = activity;
	}
			
	/**
	 * initRandomDuration must run first so that randomDuration is fresh. The duration goes on
	 * leftCloudAnim, while leftCloud restarts with rightCloudAltAnim.
	 */
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		this.activity.initRandomDuration();
		this.activity.leftCloudAnim.setDuration(this.activity.randomDuration);
		// rightCloudAltAnim starts with whatever duration it already holds.
		this.activity.leftCloud.startAnimation(this.activity.rightCloudAltAnim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
};
