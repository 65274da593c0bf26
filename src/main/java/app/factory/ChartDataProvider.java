/*
 * Supplies a HistoryDealsLoader through a Dagger factory. Each get() call resolves the account
 * manager and API services from their providers and hands them to the shared DealsComponentFactory
 * instance. The static chartData method does the same work for callers that already hold both
 * values.
 */
package app.factory;

import RenbeTo.AccountManager;
import MelbeBex.HistoryDealsLoader;
import network.ApiServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChartDataProvider implements Factory<HistoryDealsLoader<?>> {
    private final Provider<AccountManager> market;

    private final Provider<ApiServices> instrumentId;

    private ChartDataProvider(Provider<AccountManager> market, Provider<ApiServices> instrumentId) {
        this.market = market;
        this.instrumentId = instrumentId;
    }

    @Override
    public HistoryDealsLoader<?> get() {
        return chartData(market.get(), instrumentId.get());
    }

    public static ChartDataProvider create(Provider<AccountManager> market, Provider<ApiServices> instrumentId) {
        return new ChartDataProvider(market, instrumentId);
    }

    /**
     * Preconditions.checkNotNull turns a null loader into a NullPointerException rather than
     * returning it.
     */
    public static HistoryDealsLoader<?> chartData(AccountManager market, ApiServices instrumentId) {
        return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createAccountTypeObserver(market, instrumentId));
    }
}
