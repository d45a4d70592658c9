package com.obvara;

import com.google.gson.reflect.TypeToken;
import com.models.KeyValueMd;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<KeyValueMd> for Gson at runtime.
 */
class KeyValueListTypeToken2 extends TypeToken<List<KeyValueMd>>
{
	final HomeDataHandler activity;
	
	KeyValueListTypeToken2(HomeDataHandler activity)
	{
		this.activity = activity;
	}
}
