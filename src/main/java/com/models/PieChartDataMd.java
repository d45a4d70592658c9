/*
 * Holds the display settings for one pie chart slice, with plain accessors and no calculation.
 */
package com.models;

public class PieChartDataMd {
	/**
	 * ShowColor is a plain int stored unchanged; this class does not interpret it as any color
	 * format.
	 */
	private int ShowColor;
	private boolean ShowOpen;
	/**
	 * ShowPercent is not range-checked, and nothing here makes the slices' values add up to any
	 * total.
	 */
	private double ShowPercent;
	private String ShowTitle;
	public int getShowColor() {
		return ShowColor;
	}
	public double getShowPercent() {
		return ShowPercent;
	}
	public String getShowTitle() {
		return ShowTitle;
	}
	public boolean isShowOpen() {
		return ShowOpen;
	}
	public void setShowColor(int showColor) {
		ShowColor = showColor;
	}
	public void setShowOpen(boolean showOpen) {
		ShowOpen = showOpen;
	}
	public void setShowPercent(double showPercent) {
		ShowPercent = showPercent;
	}
	public void setShowTitle(String showTitle) {
		ShowTitle = showTitle;
	}
	

}
