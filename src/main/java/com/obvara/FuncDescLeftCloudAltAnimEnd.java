/*
 * When an animation ends, draws a fresh random duration through the activity and starts the next
 * animation on the right cloud, so each cycle runs with new timing. All timing state lives on
 * FuncDescActivity and is shared with the other three cloud listeners.
 */
package com.obvara;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class FuncDescLeftCloudAltAnimEnd implements AnimationListener
{
	final FuncDescActivity activity;

	FuncDescLeftCloudAltAnimEnd(FuncDescActivity activity)
	{
		this.activity = activity;
	}
			
	/**
	 * initRandomDuration must run first so that randomDuration is fresh. rightCloudAnim gets the
	 * new duration and rightCloud then restarts with it.
	 */
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		this.activity.initRandomDuration();
		this.activity.rightCloudAnim.setDuration(this.activity.randomDuration);
		// startAnimation replaces whatever animation rightCloud is running and plays
		// rightCloudAnim from its start.
		this.activity.rightCloud.startAnimation(this.activity.rightCloudAnim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
};
