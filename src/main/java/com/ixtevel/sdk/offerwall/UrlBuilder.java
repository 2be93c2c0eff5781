/*
 * Builds the offer wall URL in this form: base, then "/offerPath/encodedUser", then
 * "?android_id=…&pid=…&mfg=…&model=…&osv=…", and then any allowed s2–s5 extras. For example,
 * offerPath "abc", user "u 1" and parameters {s2: "x", foo: "y"} give
 * "…/abc/u+1?android_id=<id>&pid=<package>&mfg=…&model=…&osv=…&s2=x". URLEncoder turns the space
 * into '+', and "foo" is dropped.
 */
package com.ixtevel.sdk.offerwall;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.ixtevel.sdk.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UrlBuilder {

    public static final String BASE_URL = "https://wall.offers.example";

    public String buildUrl(final String offerPath,
                           final String userIdentifier,
                           final HashMap<String, String> parameters,
                           final Context context)
    {
        // The device id and the package name go into the URL without URL encoding.
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String packageId = context.getPackageName();

        String manufacturer = "";
        String model = "";
        String operatingSystem = "";


        try {
            manufacturer = URLEncoder.encode(Build.MANUFACTURER, "UTF-8");
            model = URLEncoder.encode(android.os.Build.MODEL, "UTF-8");
            operatingSystem = URLEncoder.encode(android.os.Build.VERSION.RELEASE, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            manufacturer = "";
            model = "";
        }

        String sub = "";
        try {

            // Keys are compared in lower case, so "S2" passes, but the key keeps its original case
            // in the URL.
            List<String> allowedParams = new ArrayList<>();

            allowedParams.add("s2");
            allowedParams.add("s3");
            allowedParams.add("s4");
            allowedParams.add("s5");

            String keyValSeparator = "&";

            if (parameters != null) {
                // HashMap iteration order is not defined, so the order of the extras in the URL
                // can vary between runs.
                for (String key : parameters.keySet()) {
                    if (key != null && key.length() > 0 && allowedParams.contains(key.toLowerCase())) {
                        String value = parameters.get(key);
                        if (value != null) {
                            String encodedKey = URLEncoder.encode(key, "UTF-8");
                            String encodedValue = URLEncoder.encode(value, "UTF-8");
                            sub = sub + keyValSeparator + encodedKey + "=" + encodedValue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("Error Reading Parameters: " + e.getMessage());
            sub = "";
        }

        String params = "&pid=" + packageId +
                "&mfg=" + manufacturer +
                "&model=" + model +
                "&osv=" + operatingSystem +
                sub;

        String encodedId = "";

        try {
            // A null userIdentifier makes encode throw NullPointerException, and this catch does
            // not handle it, so the exception reaches the caller.
            encodedId = URLEncoder.encode(userIdentifier, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Never thrown");
        }

        // offerPath is inserted exactly as given, so any '/' or '?' in it changes the URL's
        // structure.
        String url = BASE_URL + "/" + offerPath + "/" + encodedId + "?android_id=" + android_id + params;

        return url;
    }
}
