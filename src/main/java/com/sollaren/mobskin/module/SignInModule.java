package com.sollaren.mobskin.module;


import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInModule implements Factory {
    private final NetworkModule module;

    public SignInModule(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<GoogleSignInOptions> create(NetworkModule module) {
        return new SignInModule(module);
    }

    /**
     * Each call goes back to module.provideGoogleSignInOptions(), and the result is passed through
     * Preconditions.a with the non-null message.
     */
    public GoogleSignInOptions provide() {
        return Preconditions.checkNotNull(module.provideGoogleSignInOptions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
