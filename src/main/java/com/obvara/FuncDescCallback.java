package com.obvara;

import com.tools.ViewChangeListener;

/**
 * Each progress value is passed straight to selectPage as a page.
 */
class FuncDescCallback implements ViewChangeListener
{
	final FuncDescActivity activity;
	
	FuncDescCallback(FuncDescActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onViewChange(int progress) 
	{
		this.activity.selectPage(progress);
	}
}
