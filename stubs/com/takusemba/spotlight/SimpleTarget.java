// Stand-in for the Spotlight tour overlay (com.takusemba.spotlight.SimpleTarget, not served): one
// step of a tour. The stand-in draws nothing, so of the builder's settings only the state listener
// is kept.
package com.takusemba.spotlight;

import android.app.Activity;
import android.view.View;

public class SimpleTarget {
    final OnTargetStateChangedListener<SimpleTarget> listener;

    SimpleTarget(OnTargetStateChangedListener<SimpleTarget> listener) {
        this.listener = listener;
    }

    public static class Builder {
        private OnTargetStateChangedListener<SimpleTarget> listener;

        public Builder(Activity activity) {
        }

        public Builder setPoint(View view) {
            return this;
        }

        public Builder setPoint(float x, float y) {
            return this;
        }

        public Builder setRadius(float radius) {
            return this;
        }

        public Builder setRadius(int radius) {
            return this;
        }

        public Builder setTitle(String title) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setOnSpotlightStartedListener(OnTargetStateChangedListener<SimpleTarget> listener) {
            this.listener = listener;
            return this;
        }

        public SimpleTarget build() {
            return new SimpleTarget(listener);
        }
    }
}
