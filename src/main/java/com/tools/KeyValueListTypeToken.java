package com.tools;

import com.google.gson.reflect.TypeToken;
import com.models.KeyValueMd;

import java.util.List;

/**
 * The subclass keeps List<KeyValueMd> available to Gson at runtime.
 */
class KeyValueListTypeToken extends TypeToken<List<KeyValueMd>> {
}
