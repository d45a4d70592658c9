/*
 * A 3x3 pattern lock drawn entirely with one Paint. Touches add cells to an ordered point list and
 * a selected grid, and the cell between two picked cells is filled in automatically. On lift, the
 * listener gets copies of the points. Both the grid and the list are reset on each new touch, on
 * cancel, or by clearPattern. onDraw reads the same state to draw the lines, the rubber-band
 * segment and the circles.
 */
package com.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势密码控件, 用 Paint 绘制
 */
public class LockPatternView extends View
{
	/**
	 * Only Wrong changes the look, turning lines and chosen circles red; Correct and Animate both
	 * draw in blue.
	 */
	public enum DisplayMode
	{
		Correct, Animate, Wrong
	}

	public LockPatternView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnPatternListener(PatternListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Resets the points, the selection, the mode and the drawing flag, then reports the reset to
	 * any listener.
	 */
	public void clearPattern()
	{
		points.clear();
		selected = new boolean[3][3];
		displayMode = DisplayMode.Correct;
		drawing = false;
		invalidate();
		if (listener != null)
			listener.onPatternReset();
	}

	public void setDisplayMode(DisplayMode mode)
	{
		displayMode = mode;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// Forces a square, using the width alone when the height is unconstrained.
		int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? w : Math.min(w, h);
		setMeasuredDimension(size, size);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// Every new press clears the previous pattern before any cell is added.
			clearPattern();
			drawing = true;
			if (listener != null)
				listener.onPatternStart();
			addPointAt(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			addPointAt(x, y);
			break;
		case MotionEvent.ACTION_UP:
			drawing = false;
			if (!points.isEmpty() && listener != null)
			{
				// Each callback gets its own copy of the list, so a listener that keeps or changes
				// it cannot affect the view or the other callback.
				listener.onPatternComplete(new ArrayList<PatternPoint>(points));
				listener.onPatternSave(new ArrayList<PatternPoint>(points));
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			clearPattern();
			break;
		}
		// Stored for every event so onDraw can stretch a line from the last cell to the finger.
		touchX = x;
		touchY = y;
		invalidate();
		return true;
	}

	private void addPointAt(float x, float y)
	{
		float cellW = getWidth() / 3f;
		float cellH = getHeight() / 3f;
		// The cast truncates toward zero, so a point slightly left of or above the view still maps
		// to 0. The distance test below rejects it, because it lies far from that cell's centre.
		int col = (int) (x / cellW);
		int row = (int) (y / cellH);
		// Already chosen cells are skipped, so each cell appears at most once.
		if (row < 0 || row > 2 || col < 0 || col > 2 || selected[row][col])
			return;
		// A hit needs the finger within a third of the smaller cell side of the centre. For
		// example, 100 px cells give a hit radius of about 33 px.
		if (Math.hypot(x - (col + 0.5f) * cellW, y - (row + 0.5f) * cellH) > Math.min(cellW, cellH) / 3)
			return;
		if (!points.isEmpty())
		{
			// 跨过中间点时把中间点也连上
			PatternPoint last = points.get(points.size() - 1);
			// Coordinate sums are both even only when a cell lies exactly between the two. For
			// example, (0,0) to (2,2) gives 2,2 and adds (1,1), while (0,0) to (1,2) gives 1,2 and
			// adds nothing.
			int midRow = last.getRow() + row;
			int midCol = last.getColumn() + col;
			if (midRow % 2 == 0 && midCol % 2 == 0 && !selected[midRow / 2][midCol / 2])
				select(midRow / 2, midCol / 2);
		}
		select(row, col);
	}

	private void select(int row, int col)
	{
		selected[row][col] = true;
		points.add(PatternPoint.of(row, col));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float cellW = getWidth() / 3f;
		float cellH = getHeight() / 3f;
		float radius = Math.min(cellW, cellH) / 3;
		int color = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x33, 0xb5, 0xe5);

		// The connector lines are a quarter of the circle radius wide; the circle outlines later
		// use a fixed 3 px stroke.
		paint.setStrokeWidth(radius / 4);
		paint.setColor(color);
		for (int i = 1; i < points.size(); i++)
		{
			PatternPoint a = points.get(i - 1);
			PatternPoint b = points.get(i);
			canvas.drawLine((a.getColumn() + 0.5f) * cellW, (a.getRow() + 0.5f) * cellH,
					(b.getColumn() + 0.5f) * cellW, (b.getRow() + 0.5f) * cellH, paint);
		}
		// Only while the finger is down, so a finished pattern shows no trailing segment.
		if (drawing && !points.isEmpty())
		{
			PatternPoint last = points.get(points.size() - 1);
			canvas.drawLine((last.getColumn() + 0.5f) * cellW, (last.getRow() + 0.5f) * cellH, touchX, touchY, paint);
		}

		for (int row = 0; row < 3; row++)
		{
			for (int col = 0; col < 3; col++)
			{
				float cx = (col + 0.5f) * cellW;
				float cy = (row + 0.5f) * cellH;
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(3);
				paint.setColor(selected[row][col] ? color : Color.GRAY);
				canvas.drawCircle(cx, cy, radius, paint);
				if (selected[row][col])
				{
					paint.setStyle(Paint.Style.FILL);
					canvas.drawCircle(cx, cy, radius / 3, paint);
				}
			}
		}
	}

	private final Paint paint = new Paint();
	private PatternListener listener;
	private List<PatternPoint> points = new ArrayList<PatternPoint>();
	private boolean[][] selected = new boolean[3][3];
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean drawing;
	private float touchX;
	private float touchY;
}
