package com.tools;

public interface ProgressListener
{
	void onProgressChanged(int progress);
}
