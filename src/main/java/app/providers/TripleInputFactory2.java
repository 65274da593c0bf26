package app.providers;

import app.alvevo.ActiveDealsStore;
import app.alvevo.ExpiredAlveVoCleaner;
import app.core.ServerTimeManager;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ExpiredAlveVoCleaner returned by
 * DorveMexModule.provideTradingSignalDealsTracker for an CoroutineScope, a ServerTimeManager and
 * an ActiveDealsStore.
 */
public final class TripleInputFactory2 implements Factory<ExpiredAlveVoCleaner> {
    private final Provider<CoroutineScope> firstProvider;

    private final Provider<ServerTimeManager> secondProvider;

    private final Provider<ActiveDealsStore> thirdProvider;

    private TripleInputFactory2(Provider<CoroutineScope> firstProvider, Provider<ServerTimeManager> secondProvider, Provider<ActiveDealsStore> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TripleInputFactory2 create(Provider<CoroutineScope> firstProvider, Provider<ServerTimeManager> secondProvider, Provider<ActiveDealsStore> thirdProvider) {
        return new TripleInputFactory2(firstProvider, secondProvider, thirdProvider);
    }

    public static ExpiredAlveVoCleaner provideSession(CoroutineScope firstValue, ServerTimeManager secondValue, ActiveDealsStore manager) {
        return Preconditions.checkNotNull(
                DorveMexProviders.INSTANCE.provideTradingSignalDealsTracker(firstValue, secondValue, manager));
    }

    @Override
    public ExpiredAlveVoCleaner get() {
        // Each call fetches all three dependencies anew and calls the module again; nothing is
        // cached in this class.
        return provideSession(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
