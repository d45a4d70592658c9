/*
 * Gson type token for List<KeyValueMd>. Subclassing keeps the generic type, which Gson reads from
 * the superclass.
 */
package com.obvara;

import com.google.gson.reflect.TypeToken;
import com.models.KeyValueMd;

import java.util.List;

class KeyValueListToken extends TypeToken<List<KeyValueMd>> {
    final ClientResultHandler owner;

    KeyValueListToken(ClientResultHandler owner) {
        this.owner = owner;
    }
}
