/*
 * Captures List<KeyValueMd> for Gson and keeps the HomeEntDataTask passed to it.
 */
package com.obvara;

import com.google.gson.reflect.TypeToken;
import com.models.KeyValueMd;

import java.util.List;

/**
 * Subclass so Gson keeps the List<KeyValueMd> element type for deserializing.
 */
class EntMonthCountsTypeToken extends TypeToken<List<KeyValueMd>>
{
	final HomeEntDataTask task;

	EntMonthCountsTypeToken(HomeEntDataTask task) 
	{
		// super() reaches TypeToken's protected constructor, which reads the type argument from
		// this subclass.
		super();
		this.task = task;
	}
}
