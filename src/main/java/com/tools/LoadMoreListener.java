package com.tools;

/**
 * Callback that a list calls when it wants its next page of data.
 */
public interface LoadMoreListener
{
	public void onLoadMore();
}
