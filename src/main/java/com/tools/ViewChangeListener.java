/*
 * Callback for being told which page number a view has switched to.
 */
package com.tools;

public interface ViewChangeListener
{
	void onViewChange(int page);
}
