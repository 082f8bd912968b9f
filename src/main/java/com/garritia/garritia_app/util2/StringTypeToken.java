package com.garritia.garritia_app.util2;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for String; the subclass keeps the type argument readable at runtime.
 */
public final class StringTypeToken extends TypeToken<String> {
    /**
     * Public, so that the service factory in a/ can create it.
     */
    public StringTypeToken() {
    }
}
