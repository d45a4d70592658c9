package com.tools;

public interface DismissListener
{
	public void onDismissed();
}
