package com.sollaren.mobskin.module;

import a.a.d_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInModule implements a.a.b_2 {
    private final NetworkModule module;

    public SignInModule(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public static a.a.b_2<GoogleSignInOptions> create(NetworkModule module) {
        return new SignInModule(module);
    }

    /**
     * Each call goes back to module.provideGoogleSignInOptions(), and the result is passed through
     * d_2.a with the non-null message.
     */
    public GoogleSignInOptions provide() {
        return d_2.a(module.provideGoogleSignInOptions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }
}
