/*
 * Captures List<KeyValueMd> for Gson; ReportLoadTask uses it for the first #@#-separated part of
 * the bar chart reply.
 */
package com.obvara;

import com.google.gson.reflect.TypeToken;
import com.models.KeyValueMd;

import java.util.List;

class ReportPartTypeToken extends TypeToken<List<KeyValueMd>>
{
	final ReportLoadTask task;

	ReportPartTypeToken(ReportLoadTask task) 
	{
		super();
		this.task = task;
	}
}
