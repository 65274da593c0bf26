package app.providers;

import android.content.Context;
import deeplink.NavigationScenario;
import systemsettings.SystemSettingsLauncher;

/**
 * One of several NavigationScenario sources; this one pairs a Context with the system settings
 * launcher.
 */
public final class ContextStoreProvider implements providerutils.Factory2<NavigationScenario> {
    private final providerutils.Provider<Context> contextProvider;
    private final providerutils.Provider<SystemSettingsLauncher> storeProvider;

    private ContextStoreProvider(providerutils.Provider<Context> provider, providerutils.Provider<SystemSettingsLauncher> provider2) {
        this.contextProvider = provider;
        this.storeProvider = provider2;
    }

    public static ContextStoreProvider create(providerutils.Provider<Context> provider, providerutils.Provider<SystemSettingsLauncher> provider2) {
        return new ContextStoreProvider(provider, provider2);
    }

    public static NavigationScenario provide(Context context, SystemSettingsLauncher systemSettingsLauncher) {
        return providerutils.Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createSettingsScenario(context, systemSettingsLauncher));
    }

    @Override
    public NavigationScenario get() {
        // Context is fetched before the launcher, the order createSettingsScenario takes them;
        // nothing is cached between calls.
        return provide(this.contextProvider.get(), this.storeProvider.get());
    }
}
