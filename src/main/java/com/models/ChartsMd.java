/*
 * Mutable pair of a label and a double value; the empty constructor leaves the name null and the
 * value 0.0 until the setters run.
 */
package com.models;

public class ChartsMd {
	private String ChartName;
	private double ChartValue;
	public ChartsMd() {
	}
	public String getChartName() {
		return ChartName;
	}
	public double getChartValue() {
		return ChartValue;
	}
	public void setChartName(String chartName) {
		ChartName = chartName;
	}
	public void setChartValue(double chartValue) {
		ChartValue = chartValue;
	}
}
