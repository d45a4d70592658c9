/*
 * Captures List<ChartsMd> as a runtime generic type that Gson reads through getType() when it
 * parses chart lists.
 */
package com.obvara;

import com.google.gson.reflect.TypeToken;
import com.models.ChartsMd;

import java.util.List;

class ChartsListType extends TypeToken<List<ChartsMd>> {
	// region 变量定义或初始化
	final ReportChartHandler handler;

	// endregion

	ChartsListType(ReportChartHandler handler) {
		this.handler = handler;
	}
}
