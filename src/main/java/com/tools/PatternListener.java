/*
 * Callbacks for starting, completing, saving and resetting a pattern made of PatternPoint cells.
 */
package com.tools;

import java.util.List;

public interface PatternListener
{
	void onPatternStart();

	void onPatternComplete(List<PatternPoint> points);

	void onPatternSave(List<PatternPoint> points);

	void onPatternReset();
}
