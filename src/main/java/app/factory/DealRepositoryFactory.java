/*
 * Supplies a TradeEventReporter for dependency injection. create stores a DealsModule and five
 * providers, and each get call reads every provider and then builds the reporter through the
 * module. The static provideRepository does the same build from values that are already resolved,
 * so callers with concrete instances can skip the providers. A null returned by the module becomes
 * a NullPointerException, never a null reporter.
 */
package app.factory;

import RenbeTo.AccountManager;
import app.clickstream.ClickStreamEventRepository;
import app.clickstream.TradeEventReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.popup.TabManager;
import DorlaTor.ExpirationTracker;
import app.datetime.TimeZoneDateFormatter;

public final class DealRepositoryFactory implements Factory<TradeEventReporter> {
    /**
     * Held directly rather than behind a provider, so every reporter this factory builds comes
     * from this one module instance.
     */
    private final DealsModule session;
    private final Provider<TabManager> tradeProvider;
    private final Provider<AccountManager> marketProvider;
    private final Provider<ClickStreamEventRepository> tickProvider;
    private final Provider<ExpirationTracker> expiryProvider;
    private final Provider<TimeZoneDateFormatter> historyProvider;

    /**
     * Private, so instances come only through create. It only stores the providers and reads none
     * of them.
     */
    private DealRepositoryFactory(DealsModule dealsModule, Provider<TabManager> provider, Provider<AccountManager> provider2, Provider<ClickStreamEventRepository> provider3, Provider<ExpirationTracker> provider4, Provider<TimeZoneDateFormatter> provider5) {
        this.session = dealsModule;
        this.tradeProvider = provider;
        this.marketProvider = provider2;
        this.tickProvider = provider3;
        this.expiryProvider = provider4;
        this.historyProvider = provider5;
    }

    public static DealRepositoryFactory create(DealsModule dealsModule, Provider<TabManager> provider, Provider<AccountManager> provider2, Provider<ClickStreamEventRepository> provider3, Provider<ExpirationTracker> provider4, Provider<TimeZoneDateFormatter> provider5) {
        return new DealRepositoryFactory(dealsModule, provider, provider2, provider3, provider4, provider5);
    }

    public static TradeEventReporter provideRepository(DealsModule dealsModule, TabManager assetSelector, AccountManager accountManager, ClickStreamEventRepository clickStreamEventRepository, ExpirationTracker expirationsManager, TimeZoneDateFormatter timeZoneDateFormatter) {
        return Preconditions.checkNotNull(dealsModule.provideClickStreamCreateDealEventUseCase(assetSelector, accountManager, clickStreamEventRepository, expirationsManager, timeZoneDateFormatter));
    }

    @Override
    public TradeEventReporter get() {
        // Every provider is queried on each call and no reporter is cached here. The argument
        // order must match provideRepository's parameter list.
        return provideRepository(this.session, this.tradeProvider.get(), this.marketProvider.get(), this.tickProvider.get(), this.expiryProvider.get(), this.historyProvider.get());
    }
}
