/*
 * Gives Gson the generic type List of OrderClientMd for parsing arrays.
 */
package com.tools;

import com.google.gson.reflect.TypeToken;
import com.models.OrderClientMd;

import java.util.List;

class OrderClientListTypeToken extends TypeToken<List<OrderClientMd>> {
}
