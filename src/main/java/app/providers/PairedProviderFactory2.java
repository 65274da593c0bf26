/*
 * Produces a PrefetchConfig by combining a RemoteConfig and CommonPreferences through
 * CashierModule.INSTANCE, resolving both inputs from their providers only when get runs.
 */
package app.providers;

import app.cashier3.PrefetchConfig;
import NorraFen.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.browser.tabs.CommonPreferences;

public final class PairedProviderFactory2 implements Factory<PrefetchConfig> {
    private final Provider<CommonPreferences> secondProvider;
    private final Provider<RemoteConfig> firstProvider;

    /**
     * The first provider is always the RemoteConfig one and the second the CommonPreferences one,
     * matching the argument order of create and provide even though the fields are declared in the
     * other order.
     */
    private PairedProviderFactory2(Provider<RemoteConfig> provider, Provider<CommonPreferences> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static PairedProviderFactory2 create(Provider<RemoteConfig> provider, Provider<CommonPreferences> provider2) {
        return new PairedProviderFactory2(provider, provider2);
    }

    public static PrefetchConfig provide(RemoteConfig remoteConfig, CommonPreferences commonPrefs) {
        return Preconditions.checkNotNull(CashierModule.INSTANCE.provideCashierPrefetchConfig(remoteConfig, commonPrefs));
    }

    @Override
    public PrefetchConfig get() {
        // Java evaluates arguments left to right, so the RemoteConfig provider is queried before
        // the preferences provider on every call; a null result from the module throws via
        // checkNotNull.
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }
}
