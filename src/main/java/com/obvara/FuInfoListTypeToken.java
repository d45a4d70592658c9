/*
 * Gives Gson the full List<EntFuInfoMd> type at runtime so that FuDetailLoadTask can parse
 * follow-up lists.
 */
package com.obvara;

import com.google.gson.reflect.TypeToken;
import com.models.EntFuInfoMd;

import java.util.List;

class FuInfoListTypeToken extends TypeToken<List<EntFuInfoMd>> 
{
	final FuDetailLoadTask task;
	
	FuInfoListTypeToken(FuDetailLoadTask task)
	{
		this.task = task;
	}
}
