/*
 * Fixed int identifiers in two nested holder classes, one for the activity and fragment names and
 * one for view names. Each is a compile-time constant, so javac copies its value into any class
 * that uses it, and a changed value takes effect only after those classes are recompiled.
 */
package com.ixtevel.resources;

public final class ResourceIds {
    public static final class ActivityIds {
        public static final int adgate_activity_play_video = 2131427379;
        public static final int adgate_activity_web_view = 2131427380;
        public static final int adgate_fragment_web_view = 2131427381;
    }
    public static final class ViewIds {
        public static final int activity_indicator = 2131296309;
        public static final int activity_main = 2131296310;
        public static final int adjust_height = 2131296326;
        public static final int adjust_width = 2131296327;
        public static final int auto = 2131296465;
        public static final int btnRefresh = 2131296480;
        public static final int close = 2131296516;
        public static final int close_button = 2131296519;
        public static final int countdown = 2131296537;
        public static final int dark = 2131296542;
        public static final int error_view = 2131296598;
        public static final int icon_only = 2131296673;
        public static final int ivLogo = 2131296742;
        public static final int light = 2131296752;
        public static final int none = 2131296805;
        public static final int standard = 2131296949;
        public static final int video_view = 2131297048;
        public static final int web_view_fragment_container = 2131297054;
        public static final int web_view_overlay = 2131297055;
        public static final int web_view_playstore = 2131297056;
        public static final int wide = 2131297057;
    }
}
