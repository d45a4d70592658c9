package com.obvara;

import com.tools.ProgressListener;

/**
 * Each progress value is passed straight to selectPage as a page.
 */
class FuncDescCallback implements ProgressListener
{
	final FuncDescActivity activity;
	
	FuncDescCallback(FuncDescActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(int progress) 
	{
		this.activity.selectPage(progress);
	}
}
