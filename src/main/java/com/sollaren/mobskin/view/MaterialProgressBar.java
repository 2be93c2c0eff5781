package com.sollaren.mobskin.view;

import android.content.Context;
import android.util.AttributeSet;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * The app's loading spinner: an indeterminate circular (material-style) progress bar, placed in
 * layouts by its class name and shown or hidden by the screens while a request runs.
 */
public class MaterialProgressBar extends CircularProgressBar {
    public MaterialProgressBar(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the (Context, AttributeSet) constructor; without it, the class could
     * not be placed in XML.
     */
    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
