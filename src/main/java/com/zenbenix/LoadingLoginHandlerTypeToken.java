/*
 * Captures the type List<LoginMd> so LoadingLoginHandler can have Gson parse loginResult into a
 * typed list.
 */
package com.zenbenix;

import com.google.gson.reflect.TypeToken;
import com.models.LoginMd;

import java.util.List;

class LoadingLoginHandlerTypeToken extends TypeToken<List<LoginMd>> {
    final LoadingLoginHandler handler;

    LoadingLoginHandlerTypeToken(LoadingLoginHandler handler) {
        this.handler = handler;
    }
}
