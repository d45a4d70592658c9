/*
 * Gesture listener whose onScroll reports whether a scroll is mainly vertical.
 */
package com.tools;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener
{
	ScrollDirectionListener(RefreshListView view)
	{
		this.listView = view;
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return super.onSingleTapUp(e);
	}

	@Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
    	// For example, distanceX 3 and distanceY 5 give true, and a tie also counts as vertical.
    	return Math.abs(distanceY) >= Math.abs(distanceX);
    }
    
    private RefreshListView listView;
}
