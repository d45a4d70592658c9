package com.obvara;

import com.google.gson.reflect.TypeToken;
import com.models.KeyValueMd;

import java.util.List;

/**
 * Subclass so Gson keeps the List<KeyValueMd> element type for deserializing.
 */
class KeyValueListTypeToken3 extends TypeToken<List<KeyValueMd>>
{
	final HomeEntDataTask task;

	KeyValueListTypeToken3(HomeEntDataTask task) 
	{
		super();
		this.task = task;
	}
}
