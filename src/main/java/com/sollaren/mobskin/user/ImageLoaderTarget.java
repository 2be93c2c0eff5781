package com.sollaren.mobskin.user;

import com.squareup.picasso.Picasso;


/**
 * A non-Android object that gets the app's Picasso through AppComponent.inject(ImageLoaderTarget)
 * (DaggerAppComponent names the same target UserView).
 */
public class ImageLoaderTarget {
    /**
     * Public so the injector can assign it; the field is null until injection has run.
     */
    public Picasso picasso;
}
