package com.tools;

/**
 * Callback that a list calls when a pull-to-refresh is released.
 */
public interface RefreshListener
{
	public void onRefresh();
}
