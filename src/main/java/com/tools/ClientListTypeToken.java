/*
 * Gives Gson the generic type List of ClientListMd for parsing JSON arrays.
 */
package com.tools;

import com.google.gson.reflect.TypeToken;
import com.models.ClientListMd;

import java.util.List;

class ClientListTypeToken extends TypeToken<List<ClientListMd>> {
}
