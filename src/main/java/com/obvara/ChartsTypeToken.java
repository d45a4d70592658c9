/*
 * Subclassing TypeToken keeps List<ChartsMd> past erasure, so getType() lets Gson parse a reply
 * into chart rows.
 */
package com.obvara;

import com.google.gson.reflect.TypeToken;
import com.models.ChartsMd;

import java.util.List;

class ChartsTypeToken extends TypeToken<List<ChartsMd>>
{
	final ReportLoadTask task;

	ChartsTypeToken(ReportLoadTask task) 
	{
		super();
		this.task = task;
	}
}
