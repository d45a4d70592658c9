/*
 * Captures List<KeyValueMd> as a runtime generic type for Gson, used when parsing the state counts
 * of a login type 1 report.
 */
package com.obvara;

import com.google.gson.reflect.TypeToken;
import com.models.KeyValueMd;

import java.util.List;

class KeyValueListType extends TypeToken<List<KeyValueMd>> {
	// region 变量定义或初始化
	final ReportChartHandler handler;

	// endregion

	KeyValueListType(ReportChartHandler handler) {
		this.handler = handler;
	}
}
