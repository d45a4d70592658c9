/*
 * Snaps a sliding project row fully open or fully shut when the finger lifts, based on how far it
 * has been dragged.
 */
package com.belratia;

import android.view.MotionEvent;
import android.view.View;

class SlideTouchListener implements View.OnTouchListener {
	final ProjectListAdapter adapter;

	SlideTouchListener(ProjectListAdapter adapterArg) {
		this.adapter = adapterArg;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			ProjectItemHolder holder = (ProjectItemHolder) v.getTag();
			int scrollX = holder.scrollView.getScrollX();
			int actionW = holder.actionLayout.getWidth();
			// Halfway rule: with an action width of 200, releasing at scrollX 99 scrolls back to
			// 0, while 100 or more opens the row to 200.
			if (scrollX < actionW / 2) {
				holder.scrollView.smoothScrollTo(0, 0);
			} else {
				holder.scrollView.smoothScrollTo(actionW, 0);
			}
			// Only ACTION_UP is consumed. Other events return false, so the view's own touch
			// handling still runs.
			result = true;
			break;
		}
		return result;
	}
}
