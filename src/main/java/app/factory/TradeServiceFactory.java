/*
 * Supplies a DealsListManager that the held DealsModule builds through provideDealsListUseCase
 * from seven dependencies. The module is stored as a plain reference rather than a provider, so
 * every get() uses the same module while asking each of the seven providers again. provideInstance
 * is the static path for callers that already hold resolved values. get() is the Provider path and
 * feeds provideInstance with freshly resolved values.
 */
package app.factory;

import RenbeTo.AccountManager;
import app.deals.DealsCoordinator;
import app.deals.mapping.DealItemMapper;
import app.deals.mapping.DealItemMapper2;
import app.dealdetail.FeatureToggleGate;
import app.trades.ui.DealsListManager;
import app.trades.ui.DealsTotals;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import deals.meta.DealsMetaGroupRepository;

public final class TradeServiceFactory implements Factory<DealsListManager> {
    /**
     * The module that does the actual construction; if it is null, every get() fails with
     * NullPointerException on the provideDealsListUseCase call.
     */
    private final DealsModule client;

    /**
     * Supplies the DealsMetaGroupRepository, the first argument passed to the module.
     */
    private final Provider<DealsMetaGroupRepository> dealProvider;

    /**
     * Supplies the DealsCoordinator; the field names in this class do not follow their types, so
     * wire each one by its type parameter.
     */
    private final Provider<DealsCoordinator> accountProvider;

    private final Provider<DealItemMapper> configProvider;

    /**
     * Supplies DealItemMapper2, passed right after DealItemMapper; because provideInstance types
     * the two separately, swapping them in get() would not compile.
     */
    private final Provider<DealItemMapper2> settingsProvider;

    /**
     * Supplies the AccountManager.
     */
    private final Provider<AccountManager> sessionProvider;

    /**
     * Supplies the DealsTotals.
     */
    private final Provider<DealsTotals> timerProvider;

    /**
     * Supplies the FeatureToggleGate, the last argument to the module.
     */
    private final Provider<FeatureToggleGate> storageProvider;

    private TradeServiceFactory(DealsModule client,
                                Provider<DealsMetaGroupRepository> dealProvider,
                                Provider<DealsCoordinator> accountProvider,
                                Provider<DealItemMapper> configProvider,
                                Provider<DealItemMapper2> settingsProvider,
                                Provider<AccountManager> sessionProvider,
                                Provider<DealsTotals> timerProvider,
                                Provider<FeatureToggleGate> storageProvider) {
        this.client = client;
        this.dealProvider = dealProvider;
        this.accountProvider = accountProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.timerProvider = timerProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Takes the same eight arguments, in the same order, as the private constructor; it is the
     * only way to get an instance from outside the class.
     */
    public static TradeServiceFactory create(DealsModule client,
                                             Provider<DealsMetaGroupRepository> dealProvider,
                                             Provider<DealsCoordinator> accountProvider,
                                             Provider<DealItemMapper> configProvider,
                                             Provider<DealItemMapper2> settingsProvider,
                                             Provider<AccountManager> sessionProvider,
                                             Provider<DealsTotals> timerProvider,
                                             Provider<FeatureToggleGate> storageProvider) {
        return new TradeServiceFactory(client, dealProvider, accountProvider, configProvider, settingsProvider, sessionProvider, timerProvider, storageProvider);
    }

    public static DealsListManager provideInstance(DealsModule client,
                                                   DealsMetaGroupRepository dealsMetaGroupRepository,
                                                   DealsCoordinator dealsCoordinator,
                                                   DealItemMapper dealItemMapper,
                                                   DealItemMapper2 dealItemMapper2,
                                                   AccountManager accountManager,
                                                   DealsTotals dealsTotals,
                                                   FeatureToggleGate featureToggleGate) {
        // A null result from the module raises NullPointerException instead of returning a null
        // manager.
        return Preconditions.checkNotNullFromProvides(client.provideDealsListUseCase(dealsMetaGroupRepository, dealsCoordinator, dealItemMapper, dealItemMapper2, accountManager, dealsTotals, featureToggleGate));
    }

    @Override
    public DealsListManager get() {
        // Each provider's get() runs on every call, from dealProvider through storageProvider; any
        // provider that builds a new object therefore gives each DealsListManager its own copy.
        return provideInstance(client, dealProvider.get(), accountProvider.get(), configProvider.get(), settingsProvider.get(), sessionProvider.get(), timerProvider.get(), storageProvider.get());
    }
}
