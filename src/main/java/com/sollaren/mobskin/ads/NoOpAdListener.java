/*
 * Default ad listener that only null-checks the ad and returns Unit, so it fits the Function1
 * type.
 */
package com.sollaren.mobskin.ads;

import com.appnext.appnextsdk.API.AppnextAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpAdListener extends Lambda implements Function1 {
    public static final NoOpAdListener instance = new NoOpAdListener();

    NoOpAdListener() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not an AppnextAd fails this cast with ClassCastException.
        handle((AppnextAd) o);
        return Unit.INSTANCE;
    }

    public final void handle(AppnextAd appnextAd) {
        Intrinsics.checkParameterIsNotNull(appnextAd, "it");
    }
}
