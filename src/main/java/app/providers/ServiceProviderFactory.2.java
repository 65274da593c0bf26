package app.providers;

import app.auth.popup.AuthCallbacks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements Factory<AuthCallbacks.AuthPreferences> {
    /**
     * The holder defers building the factory until create() first runs. Class initialization runs
     * once, so every caller shares one instance.
     */
    private static final class Holder {
        static final ServiceProviderFactory instance = new ServiceProviderFactory();
    }

    public static ServiceProviderFactory create() {
        return Holder.instance;
    }

    public static AuthCallbacks.AuthPreferences provide() {
        return Preconditions.checkNotNullFromProvides(AuthModule.instance.provideDefaultHelper());
    }

    @Override
    public AuthCallbacks.AuthPreferences get() {
        return provide();
    }
}
