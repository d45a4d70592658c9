/*
 * Draws a grouped bar chart with a 3D look: one group per label and, inside each group, one
 * coloured bar per main entry. The constructor looks up every bar value once and fixes the axis
 * scale. TouchView calls drawChart, which draws, in order, the grid, the bars with their side and
 * top faces, the labels and a wrapping legend. All text sizes derive from the paint's 12sp-like
 * text size.
 */
package com.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.models.ChartsMd;
import com.models.KeyValueMd;
import com.tools.FormatUtils;

import java.util.List;

/**
 * Grouped 3D bars: one group per label, one bar per main, value = ChartsMd named label + main's ItemValue.
 */
public class BarChart3DView extends TouchView
{
	private final List<String> labels;
	private final List<KeyValueMd> mains;
	/**
	 * Indexed [main][label]; any cell with no matching chart stays 0.
	 */
	private final double[][] values;
	/**
	 * Margins in the order left, top, right, bottom, as read in drawChart.
	 */
	private final int[] offsets;
	private final double axisStep;
	private final double axisMax;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BarChart3DView(Context context, List<String> labels, List<KeyValueMd> mains, List<ChartsMd> charts, int[] offsets)
	{
		super(context);
		this.labels = labels;
		this.mains = mains;
		this.offsets = offsets;
		values = new double[mains.size()][labels.size()];
		double max = 0;
		for (int m = 0; m < mains.size(); m++)
		{
			for (int l = 0; l < labels.size(); l++)
			{
				// A chart is matched by label text followed by the main's ItemValue. For example,
				// label "Jan" with ItemValue "3" looks for ChartName "Jan3".
				String name = labels.get(l) + mains.get(m).getItemValue();
				for (ChartsMd chart : charts)
				{
					if (name.equals(chart.getChartName()))
					{
						// The first matching chart wins; later duplicates with the same name are
						// ignored.
						values[m][l] = chart.getChartValue();
						break;
					}
				}
				max = Math.max(max, values[m][l]);
			}
		}
		// Index 0 is used as the gridline step and index 1 as the top of the axis; every bar
		// height is scaled against index 1.
		double[] bounds = FormatUtils.getRangeBounds(max);
		axisStep = bounds[0];
		axisMax = bounds[1];
		paint.setTextSize(12 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void drawChart(Canvas canvas)
	{
		float left = offsets[0], top = offsets[1], right = getWidth() - offsets[2], bottom = getHeight() - offsets[3];
		float text = paint.getTextSize();
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.RIGHT);
		// One gridline and one value label per step, from 0 up to axisMax inclusive.
		for (double v = 0; v <= axisMax; v += axisStep)
		{
			float y = (float) (bottom - v / axisMax * (bottom - top));
			paint.setColor(Color.LTGRAY);
			canvas.drawLine(left, y, right, y, paint);
			paint.setColor(Color.DKGRAY);
			canvas.drawText(format(v), left - 6, y + text / 3, paint);
		}
		paint.setColor(Color.BLACK);
		canvas.drawLine(left, top, left, bottom, paint);
		canvas.drawLine(left, bottom, right, bottom, paint);

		float groupW = (right - left) / labels.size();
		// Bars take 70% of a group, starting 15% in from its left edge. For example, groupW 100
		// with 2 mains gives barW 35, a 26.25 front face and an 8.75 depth.
		float barW = mains.isEmpty() ? 0 : groupW * 0.7f / mains.size();
		float faceW = barW * 0.75f, depth = barW * 0.25f;
		paint.setTextAlign(Paint.Align.CENTER);
		for (int l = 0; l < labels.size(); l++)
		{
			float gx = left + l * groupW;
			for (int m = 0; m < mains.size(); m++)
			{
				// Colours cycle through nine entries, so a tenth main reuses the first colour. The
				// legend uses the same index, so colours match.
				int color = FormatUtils.getChartColor(m % 9);
				float x = gx + groupW * 0.15f + m * barW;
				float y = (float) (bottom - values[m][l] / axisMax * (bottom - top));
				paint.setColor(color);
				canvas.drawRect(x, y, x + faceW, bottom, paint);
				// Right-hand side face: a parallelogram shifted up and right by depth, shaded to
				// 70%.
				Path side = new Path();
				side.moveTo(x + faceW, y);
				side.lineTo(x + faceW + depth, y - depth);
				side.lineTo(x + faceW + depth, bottom - depth);
				side.lineTo(x + faceW, bottom);
				side.close();
				paint.setColor(darker(color, 0.7f));
				canvas.drawPath(side, paint);
				// Top cap joining the front face to the side face, shaded to 85%, so it is lighter
				// than the side.
				Path cap = new Path();
				cap.moveTo(x, y);
				cap.lineTo(x + depth, y - depth);
				cap.lineTo(x + faceW + depth, y - depth);
				cap.lineTo(x + faceW, y);
				cap.close();
				paint.setColor(darker(color, 0.85f));
				canvas.drawPath(cap, paint);
				paint.setColor(Color.DKGRAY);
				// The value label is centred over the face plus depth and sits just above the cap.
				canvas.drawText(format(values[m][l]), x + (faceW + depth) / 2, y - depth - 4, paint);
			}
			paint.setColor(Color.BLACK);
			canvas.drawText(labels.get(l), gx + groupW / 2, bottom + text * 1.5f, paint);
		}

		paint.setTextAlign(Paint.Align.LEFT);
		// The legend starts two text lines below the category labels.
		float lx = left, ly = bottom + text * 3.5f;
		for (int m = 0; m < mains.size(); m++)
		{
			String name = mains.get(m).getItemName();
			float itemW = text * 1.5f + paint.measureText(name) + text;
			// Wraps to a new row only when the current row already holds an item, so an overlong
			// name still gets a row to itself instead of looping.
			if (lx + itemW > right && lx > left)
			{
				lx = left;
				ly += text * 1.6f;
			}
			paint.setColor(FormatUtils.getChartColor(m % 9));
			canvas.drawRect(lx, ly - text, lx + text, ly, paint);
			paint.setColor(Color.BLACK);
			canvas.drawText(name, lx + text * 1.5f, ly, paint);
			lx += itemW;
		}
	}

	private static String format(double v)
	{
		return FormatUtils.formatDecimal(v, "0.##");
	}
}
