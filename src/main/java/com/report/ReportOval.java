/*
 * Draws four upright cylinders side by side, each a rectangle between a base oval and a top oval,
 * with a value text above it. The four setters each replace one array and redraw. Every array must
 * hold at least four entries, because onDraw always indexes 0 to 3.
 */
package com.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Four upright cylinders; weight 10 fills the height, the value text sits above each one.
 */
public class ReportOval extends View
{
	/**
	 * A weight of 10 fills the available height, 5 fills half, and 0 leaves only the base oval.
	 */
	private float[] weights = new float[4];
	private String[] values = { "", "", "", "" };
	private int[] colors = new int[4];
	/**
	 * One colour shared by every top oval, drawn over the bar colour.
	 */
	private int topOvalColor;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ReportOval(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setTextSize(12 * getResources().getDisplayMetrics().density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setWeights(float[] weights)
	{
		this.weights = weights;
		invalidate();
	}

	public void setValues(String[] values)
	{
		this.values = values;
		invalidate();
	}

	public void setColors(int[] colors)
	{
		this.colors = colors;
		invalidate();
	}

	public void setTopOvalColor(int color)
	{
		topOvalColor = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The width inside padding is split into four equal slots; each bar is half a slot wide
		// and centred in it.
		float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / 4f;
		float barW = slot * 0.5f, ovalH = barW * 0.3f;
		float bottom = getHeight() - getPaddingBottom() - ovalH / 2;
		// Leaves room above the tallest bar for the top oval and about one and a half lines of
		// value text.
		float full = bottom - getPaddingTop() - paint.getTextSize() * 1.5f - ovalH / 2;
		for (int i = 0; i < 4; i++)
		{
			float x = getPaddingLeft() + i * slot + (slot - barW) / 2;
			// For example, full = 200 and weight 5 puts the top 100 px above the base line.
			float top = bottom - full * weights[i] / 10;
			paint.setColor(colors[i]);
			// Order matters: base oval, then body, then top oval, so the top oval covers the
			// rectangle's flat edge.
			canvas.drawOval(new RectF(x, bottom - ovalH / 2, x + barW, bottom + ovalH / 2), paint);
			canvas.drawRect(x, top, x + barW, bottom, paint);
			paint.setColor(topOvalColor);
			canvas.drawOval(new RectF(x, top - ovalH / 2, x + barW, top + ovalH / 2), paint);
			paint.setColor(Color.DKGRAY);
			canvas.drawText(values[i], x + barW / 2, top - ovalH / 2 - 6, paint);
		}
	}
}
