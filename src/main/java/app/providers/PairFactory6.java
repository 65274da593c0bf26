/*
 * Supplies a ConfigSyncManager by passing a CoroutineScope and ConfigRepositories from their
 * providers to ConfigModule.provideConfigUpdater. Each get() resolves both providers and calls the
 * module method again, since this class caches nothing.
 */
package app.providers;

import app.auth.ConfigRepositories;
import app.auth.ConfigSyncManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class PairFactory6 implements Factory<ConfigSyncManager> {
    private final Provider<CoroutineScope> firstProvider;
    private final Provider<ConfigRepositories> secondProvider;

    private PairFactory6(Provider<CoroutineScope> provider, Provider<ConfigRepositories> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static PairFactory6 create(Provider<CoroutineScope> provider, Provider<ConfigRepositories> provider2) {
        return new PairFactory6(provider, provider2);
    }

    public static ConfigSyncManager provide(CoroutineScope coroutineScope, ConfigRepositories configState) {
        // The argument order matches the module method directly. A null return makes checkNotNull
        // throw NullPointerException rather than injecting null.
        return Preconditions.checkNotNull(ConfigModule.INSTANCE.provideConfigUpdater(coroutineScope, configState));
    }

    @Override
    public ConfigSyncManager get() {
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }
}
