package com.sollaren.mobskin.login;

import rx.functions.Action0;

/*
 * No-op completion action for the login subscription.
 */
final class EmptyAction implements Action0 {
    /**
     * Shared stateless instance; there is no need for more than one.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void call() {
    }
}
