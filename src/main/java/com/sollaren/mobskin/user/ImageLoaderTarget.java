package com.sollaren.mobskin.user;

import com.c.a.t;

/**
 * A non-Android object that gets the app's Picasso through AppComponent.inject(ImageLoaderTarget)
 * (DaggerAppComponent names the same target UserView).
 */
public class ImageLoaderTarget {
    public t picasso;
}
