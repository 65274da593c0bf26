/*
 * Produces the settings DeeplinkScenario by passing a Context and a SystemSettingsLauncher, taken
 * from two providers, to DeeplinkFactory.createSettingsScenario. get() resolves the providers and
 * delegates to the static provide, which callers holding both objects can also use directly.
 */
package app.providers;

import android.content.Context;
import app.deeplink.DeeplinkScenario;
import app.settings.system.SystemSettingsLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextStoreProvider implements Factory<DeeplinkScenario> {
    private final Provider<Context> contextProvider;
    private final Provider<SystemSettingsLauncher> storeProvider;

    private ContextStoreProvider(Provider<Context> provider, Provider<SystemSettingsLauncher> provider2) {
        this.contextProvider = provider;
        this.storeProvider = provider2;
    }

    public static ContextStoreProvider create(Provider<Context> provider, Provider<SystemSettingsLauncher> provider2) {
        return new ContextStoreProvider(provider, provider2);
    }

    public static DeeplinkScenario provide(Context context, SystemSettingsLauncher systemSettingsLauncher) {
        // A null scenario is rejected with a NullPointerException before it can be injected.
        return Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createSettingsScenario(context, systemSettingsLauncher));
    }

    @Override
    public DeeplinkScenario get() {
        // Each call resolves both providers again, and no instance is kept between calls.
        return provide(this.contextProvider.get(), this.storeProvider.get());
    }
}
