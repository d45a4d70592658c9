/*
 * Gives Gson the generic type List of MsgListMd for parsing arrays.
 */
package com.tools;

import com.google.gson.reflect.TypeToken;
import com.models.MsgListMd;

import java.util.List;

class MsgListTypeToken extends TypeToken<List<MsgListMd>> {
}
