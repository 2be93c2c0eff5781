// Adapter: the obfuscated name com.google.gson.c.TypeToken used by the sources for com.google.gson.reflect.TypeToken (gson 2.8.2).
// Like the real one, it is subclassed anonymously: new TypeToken<List<Foo>>() {}.getType().
package com.google.gson.c;

public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {

    protected TypeToken() {
    }
}
