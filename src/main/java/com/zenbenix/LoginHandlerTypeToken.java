/*
 * TypeToken subclass that captures List<LoginMd>, so that Gson can read the login reply as a list.
 */
package com.zenbenix;

import com.google.gson.reflect.TypeToken;
import com.models.LoginMd;

import java.util.List;

class LoginHandlerTypeToken extends TypeToken<List<LoginMd>> {
    final LoginHandler handler;

    LoginHandlerTypeToken(LoginHandler handler) {
        this.handler = handler;
    }
}
