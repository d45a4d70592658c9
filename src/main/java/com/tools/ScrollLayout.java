/*
 * A ViewGroup that lays out its children side by side as full-size pages. It follows horizontal
 * drags and snaps to a whole page when the finger lifts. A Scroller animates the snap through
 * computeScroll, and the listener hears about page changes.
 */
package com.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分页控件: 子视图并排, 每页与控件同宽, 拖动或快速滑动后停在整页
 */
public class ScrollLayout extends ViewGroup
{
	public ScrollLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnViewChangeListener(ViewChangeListener listener)
	{
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Each child is forced to exactly this view's size, which makes every page one view width.
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int left = 0;
		// GONE children take no space. Snapping still counts them in getChildCount, though.
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE)
			{
				child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
				left += child.getMeasuredWidth();
			}
		}
	}

	@Override
	public void computeScroll()
	{
		// Each frame moves to the Scroller's current offset and asks for another frame until the
		// animation ends.
		if (scroller.computeScrollOffset())
		{
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			lastX = ev.getX();
			downX = ev.getX();
		}
		// Only a horizontal move past the touch slop is taken from the children. Taps and small
		// moves still reach them.
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if (velocityTracker == null)
			velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished())
				scroller.abortAnimation();
			lastX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// The content moves opposite to the finger: dragging left raises scrollX and reveals
			// the next page.
			scrollBy((int) (lastX - x), 0);
			lastX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			float velocityX = velocityTracker.getXVelocity();
			// At least 1, so the nearest-page division below cannot divide by zero before layout.
			int width = Math.max(getWidth(), 1);
			// A fast fling beyond 600 px/s turns one page: a positive velocity (finger moving
			// right) goes back, a negative one goes forward.
			if (velocityX > SNAP_VELOCITY && currentPage > 0)
				snapToPage(currentPage - 1);
			else if (velocityX < -SNAP_VELOCITY && currentPage < getChildCount() - 1)
				snapToPage(currentPage + 1);
			else
				snapToPage((getScrollX() + width / 2) / width);
			// The tracker is recycled at the end of each gesture, and the next event creates a new
			// one.
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		return true;
	}

	private void snapToPage(int page)
	{
		// Clamped so the target is always between the first and last child.
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		int dx = page * getWidth() - getScrollX();
		// The duration in ms equals the distance in pixels, so longer snaps take longer.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
		invalidate();
		// The listener is told only when the page actually changes, not when the view snaps back
		// to the same page.
		if (page != currentPage)
		{
			currentPage = page;
			if (listener != null)
				listener.onViewChange(page);
		}
	}

	private static final int SNAP_VELOCITY = 600;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private ViewChangeListener listener;
	private int currentPage;
	private int touchSlop;
	private float lastX;
	private float downX;
}
