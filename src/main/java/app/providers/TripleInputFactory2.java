/*
 * Gives Dagger an ExpiredAlveVoCleaner by resolving three providers on each get and delegating
 * through provideSession to DorveMexProviders.INSTANCE.provideTradingSignalDealsTracker. The
 * providers are set once through create and stay final, and the factory stores no built cleaner.
 */
package app.providers;

import app.alvevo.ClosingDealsRepository;
import app.alvevo.ExpiredAlveVoCleaner;
import app.core2.ServerTimeProvider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ExpiredAlveVoCleaner returned by
 * DorveMexModule.provideTradingSignalDealsTracker for an CoroutineScope, a ServerTimeProvider and
 * an ClosingDealsRepository.
 */
public final class TripleInputFactory2 implements Factory<ExpiredAlveVoCleaner> {
    private final Provider<CoroutineScope> firstProvider;

    private final Provider<ServerTimeProvider> secondProvider;

    private final Provider<ClosingDealsRepository> thirdProvider;

    private TripleInputFactory2(Provider<CoroutineScope> firstProvider, Provider<ServerTimeProvider> secondProvider, Provider<ClosingDealsRepository> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TripleInputFactory2 create(Provider<CoroutineScope> firstProvider, Provider<ServerTimeProvider> secondProvider, Provider<ClosingDealsRepository> thirdProvider) {
        return new TripleInputFactory2(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Arguments go in the order scope, ServerTimeProvider, then ClosingDealsRepository. The result
     * passes through checkNotNull, so a null from the module method raises a NullPointerException
     * instead of reaching the injection site.
     */
    public static ExpiredAlveVoCleaner provideSession(CoroutineScope firstValue, ServerTimeProvider secondValue, ClosingDealsRepository manager) {
        return Preconditions.checkNotNull(
                DorveMexProviders.INSTANCE.provideTradingSignalDealsTracker(firstValue, secondValue, manager));
    }

    @Override
    public ExpiredAlveVoCleaner get() {
        // Each call resolves all three providers again, in left-to-right order.
        return provideSession(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
