package app.providers;

import app.auth.popup.AuthCallbacks;

public final class ServiceProviderFactory implements Providers.Factory2<AuthCallbacks.AuthPreferences> {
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
        return Providers.Wrappers.of(AuthModule.instance.provideDefaultHelper());
    }

    @Override
    public AuthCallbacks.AuthPreferences get() {
        return provide();
    }
}
