package com.obvara;

import com.tools.ViewChangeListener;

/**
 * Each page the ScrollLayout moves to is passed straight to selectPage.
 */
class FuncDescCallback implements ViewChangeListener
{
	final FuncDescActivity activity;
	
	FuncDescCallback(FuncDescActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onViewChange(int page) 
	{
		this.activity.selectPage(page);
	}
}
