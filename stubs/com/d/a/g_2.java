// Stand-in for the Spotlight tour overlay (not served) under its obfuscated name com.d.a.g_2
// (SimpleTarget) with its Builder g_2.a_2(activity): a(view) / a(x, y) = setPoint, a(radius) =
// setRadius, a(String) = setTitle, b(String) = setDescription, a(e_2) = the target state listener,
// d() = build. The stand-in draws nothing, so only the listener is kept.
package com.d.a;

import android.app.Activity;
import android.view.View;

public class g_2 {
    final e_2<g_2> listener;

    g_2(e_2<g_2> listener) {
        this.listener = listener;
    }

    public static class a_2 {
        private e_2<g_2> listener;

        public a_2(Activity activity) {
        }

        public a_2 a(View view) {
            return this;
        }

        public a_2 a(float x, float y) {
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

        public a_2 a(e_2<g_2> listener) {
            this.listener = listener;
            return this;
        }

        public g_2 d() {
            return new g_2(listener);
        }
    }
}
