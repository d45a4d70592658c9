package com.tools;

public interface ConfirmListener
{
	public void onConfirmed();
}
