/*
 * Exposes native static methods backed by the util library, which is loaded once when the class
 * initializes.
 */
package com.sollaren.mobskin.api;

public class ApiHelper {
    static {
        System.loadLibrary("util");
    }

    public static native String get();

    public static native String a();

    public static native String b();

    public static native String ib();
}
