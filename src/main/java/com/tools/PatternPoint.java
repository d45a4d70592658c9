/*
 * A single grid cell given by row and column, each 0 to 2. Once built it cannot change, and since
 * equals is not overridden, two points with the same cell are different objects.
 */
package com.tools;

/**
 * 手势九宫格中的一个点, 行列均为 0..2
 */
public class PatternPoint
{
	private PatternPoint(int row, int column)
	{
		this.row = row;
		this.column = column;
	}

	public static PatternPoint of(int row, int column)
	{
		return new PatternPoint(row, column);
	}

	public int getRow()
	{
		return row;
	}

	public int getColumn()
	{
		return column;
	}

	private final int row;
	private final int column;
}
