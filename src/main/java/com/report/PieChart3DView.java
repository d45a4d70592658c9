/*
 * Draws a tilted pie chart whose rim is built by stacking the same slices several times, each
 * shifted one pixel down. Slices flagged ShowOpen are offset outward along their middle angle.
 * Titles are drawn only with the top layer.
 */
package com.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.models.PieChartDataMd;

import java.util.List;

/**
 * Tilted pie with a visible rim; ShowOpen slices are pulled out from the centre.
 */
public class PieChart3DView extends TouchView
{
	private static final float TILT = 0.6f;
	private final List<PieChartDataMd> data;
	private final int[] offsets;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PieChart3DView(Context context, List<PieChartDataMd> data, int[] offsets)
	{
		super(context);
		this.data = data;
		this.offsets = offsets;
		paint.setTextSize(12 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void drawChart(Canvas canvas)
	{
		float areaW = getWidth() - offsets[0] - offsets[2], areaH = getHeight() - offsets[1] - offsets[3];
		float cx = offsets[0] + areaW / 2, cy = offsets[1] + areaH / 2;
		// Radius x is bounded by both width and height. For example, a 400 by 300 area gives
		// min(100, 90) = 90, so ry = 54.
		float rx = Math.min(areaW * 0.25f, areaH * 0.3f), ry = rx * TILT;
		int depth = (int) (rx * 0.15f);
		float pull = rx * 0.1f;
		// Layers run from the lowest (k = depth, darker) to k = 0, so the full-colour top face is
		// painted last, over the rim.
		for (int k = depth; k >= 0; k--)
		{
			// Slices start at -90 degrees, which is twelve o'clock, and run clockwise.
			float start = -90;
			for (PieChartDataMd item : data)
			{
				// ShowPercent is scaled to degrees: 25 becomes 90.
				float sweep = (float) (item.getShowPercent() * 3.6);
				double mid = Math.toRadians(start + sweep / 2);
				float dx = item.isShowOpen() ? (float) (Math.cos(mid) * pull) : 0;
				// The vertical offset is flattened by TILT so that pulled-out slices stay on the
				// tilted plane.
				float dy = item.isShowOpen() ? (float) (Math.sin(mid) * pull * TILT) : 0;
				paint.setColor(k == 0 ? item.getShowColor() : darker(item.getShowColor(), 0.7f));
				canvas.drawArc(new RectF(cx - rx + dx, cy - ry + dy + k, cx + rx + dx, cy + ry + dy + k), start, sweep, true, paint);
				if (k == 0)
				{
					float tx = (float) (cx + dx + Math.cos(mid) * (rx + pull + 8));
					// Labels on the lower half (positive sine) are pushed down past the rim and
					// one text height so they clear the visible side.
					float ty = (float) (cy + dy + Math.sin(mid) * (ry + pull + 8)) + (Math.sin(mid) > 0 ? depth + paint.getTextSize() : 0);
					// Labels on the right grow rightward and labels on the left grow leftward, so
					// text never runs back over the pie.
					paint.setTextAlign(Math.cos(mid) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
					paint.setColor(Color.DKGRAY);
					canvas.drawText(item.getShowTitle(), tx, ty, paint);
				}
				start += sweep;
			}
		}
	}
}
