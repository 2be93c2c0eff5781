// Stand-in for the Spotlight tour overlay (not served) under its obfuscated name com.d.a.g
// (SimpleTarget, older generation): g.a(activity) = new Builder(activity); builder a(view) = setPoint,
// a(radius) = setRadius, a(String) = setTitle, b(String) = setDescription, d() = build. The
// stand-in draws nothing, so the settings are not kept.
package com.d.a;

import android.app.Activity;
import android.view.View;

public class g {
    public static a_2 a(Activity activity) {
        return new a_2();
    }

    public static class a_2 {
        public a_2 a(View view) {
            return this;
        }

        public a_2 a(float radius) {
            return this;
        }

        public a_2 a(int radius) {
            return this;
        }

        public a_2 a(String title) {
            return this;
        }

        public a_2 b(String description) {
            return this;
        }

        public g d() {
            return new g();
        }
    }
}
