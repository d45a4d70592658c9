/*
 * Gives Gson the generic type List of PubFuInfoMd for parsing arrays.
 */
package com.tools;

import com.google.gson.reflect.TypeToken;
import com.models.PubFuInfoMd;

import java.util.List;

class PubFuInfoListTypeToken extends TypeToken<List<PubFuInfoMd>> {
}
