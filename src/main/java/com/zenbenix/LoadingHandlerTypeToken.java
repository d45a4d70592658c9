package com.zenbenix;

import com.google.gson.reflect.TypeToken;
import com.models.LoginMd;

import java.util.List;

class LoadingHandlerTypeToken extends TypeToken<List<LoginMd>> {
    final LoadingHandler2 handler;

    LoadingHandlerTypeToken(LoadingHandler2 handler) {
        this.handler = handler;
    }
}
