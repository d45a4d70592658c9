/*
 * Captures List<FuncRuleMd> for Gson, so HomeEntDataTask can read the rule reply as typed
 * FuncRuleMd objects.
 */
package com.obvara;

import com.google.gson.reflect.TypeToken;
import com.models.FuncRuleMd;

import java.util.List;

class RuleListTypeToken extends TypeToken<List<FuncRuleMd>> 
{
	final HomeEntDataTask task;

    RuleListTypeToken(HomeEntDataTask task) {
		super();
		this.task = task;
	}	
}
