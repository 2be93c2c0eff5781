package com.sollaren.mobskin.login;

/*
 * No-op completion action for the login subscription.
 */
final class EmptyAction implements h.c.a_2 {
    /**
     * Shared stateless instance; there is no need for more than one.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void call() {
    }
}
