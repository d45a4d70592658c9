package com.zenbenix;

import com.google.gson.reflect.TypeToken;
import com.models.LoginMd;

import java.util.List;

class LoadingHandlerTypeToken extends TypeToken<List<LoginMd>> {
    final LoadingLoginHandler handler;

    LoadingHandlerTypeToken(LoadingLoginHandler handler) {
        this.handler = handler;
    }
}
