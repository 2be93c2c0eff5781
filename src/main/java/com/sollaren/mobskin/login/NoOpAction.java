/*
 * A shared Action0 that does nothing, passed by LoginActivity as its update check's completion
 * handler.
 */
package com.sollaren.mobskin.login;

import rx.functions.Action0;

final class NoOpAction implements Action0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void call() {
    }
}
