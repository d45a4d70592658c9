/*
 * Base for chart views that supports zooming about the view centre. onDraw wraps the subclass
 * drawChart in a saved, scaled canvas. zoomIn and zoomOut change the shared scale and redraw.
 */
package com.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Chart view that the zoom controls scale about its centre.
 */
public abstract class TouchView extends View
{
	private float scale = 1f;

	public TouchView(Context context)
	{
		super(context);
	}

	public void zoomIn()
	{
		// Each step multiplies by 1.2 and is capped at 3, so 1, 1.2, 1.44 and so on reach the cap
		// after seven steps. zoomOut is floored at 0.5.
		scale = Math.min(scale * 1.2f, 3f);
		invalidate();
	}

	public void zoomOut()
	{
		scale = Math.max(scale / 1.2f, 0.5f);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.save();
		canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
		drawChart(canvas);
		canvas.restore();
	}

	protected abstract void drawChart(Canvas canvas);

	/**
	 * Scales each RGB channel by f. For example, red 200 at 0.7 becomes 140. Color.rgb makes the
	 * result fully opaque.
	 */
	static int darker(int color, float f)
	{
		return Color.rgb((int) (Color.red(color) * f), (int) (Color.green(color) * f), (int) (Color.blue(color) * f));
	}
}
