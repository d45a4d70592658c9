package com.tools;

import com.google.gson.reflect.TypeToken;
import com.models.MsgPushMd;

import java.util.List;

/**
 * The subclass keeps List<MsgPushMd> available to Gson at runtime.
 */
class MsgPushListTypeToken extends TypeToken<List<MsgPushMd>> {
}
