/*
 * Gson type token for a list of KeyValueMd that also keeps the HomeDataHandler it was created for.
 */
package com.obvara;

import com.google.gson.reflect.TypeToken;
import com.models.KeyValueMd;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<KeyValueMd> for Gson at runtime.
 */
class TodayCountsTypeToken extends TypeToken<List<KeyValueMd>>
{
	final HomeDataHandler handler;
	
	TodayCountsTypeToken(HomeDataHandler handler)
	{
		this.handler = handler;
	}
}
