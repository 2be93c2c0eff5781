/*
 * Maps a Long to a Boolean by comparing it with 320. LoginActivity applies it to the getVersion
 * result to decide whether an update is available.
 */
package com.sollaren.mobskin.login;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

final class TimeoutFilter implements Func1 {
    public static final TimeoutFilter instance = new TimeoutFilter();

    // True when the value is above 320
    public final boolean call(Long value) {
        // Examples: 321 gives true, while 320 and 300 give false.
        return Intrinsics.compare(value.longValue(), 320L) > 0;
    }

    /**
     * Untyped Func1 entry point used by Observable.map; it casts the item to Long.
     */
    @Override
    public Object call(Object value) {
        return this.call((Long) value);
    }
}
