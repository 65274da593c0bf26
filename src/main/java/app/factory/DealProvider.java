/*
 * Supplies a DealCache of Deal subtypes built by the shared DealsComponentFactory's payment-aware
 * loader from eight dependencies. Instances come from create, which stores eight providers without
 * resolving them. Each get() call resolves every provider and forwards the values to provideDeal,
 * which delegates to the factory and rejects a null result. No state is kept beyond the providers
 * themselves.
 */
package app.factory;

import RenbeTo.AccountManager;
import app.deals2.DealCache;
import app.locale.ErrorTranslationsUseCase;
import network.ApiServices;
import app.payments2.PaymentAvailabilityConfig;
import app.phoenix.socket.PhoenixSocketConnection;
import app.misarex.restriction.ElleLorUseCase;
import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.DealMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class DealProvider implements Factory<DealCache<? extends Deal>> {
    private final Provider<CoroutineScope> session;

    private final Provider<AccountManager> market;

    private final Provider<PhoenixSocketConnection> priceSource;

    private final Provider<ElleLorUseCase> clockSource;

    private final Provider<ApiServices> instrumentId;

    private final Provider<DealMapper> mapper;

    private final Provider<ErrorTranslationsUseCase> orderSpec;

    private final Provider<PaymentAvailabilityConfig> expiryId;

    /**
     * Private, so callers go through create. The providers are stored unresolved, so nothing is
     * built until get() runs.
     */
    private DealProvider(Provider<CoroutineScope> session, Provider<AccountManager> market, Provider<PhoenixSocketConnection> priceSource, Provider<ElleLorUseCase> clockSource, Provider<ApiServices> instrumentId, Provider<DealMapper> mapper, Provider<ErrorTranslationsUseCase> orderSpec, Provider<PaymentAvailabilityConfig> expiryId) {
        this.session = session;
        this.market = market;
        this.priceSource = priceSource;
        this.clockSource = clockSource;
        this.instrumentId = instrumentId;
        this.mapper = mapper;
        this.orderSpec = orderSpec;
        this.expiryId = expiryId;
    }

    /**
     * Calls get() on all eight providers each time, so every dependency is fetched afresh per
     * call. The values are passed in the same order as provideDeal's parameters.
     */
    @Override
    public DealCache<? extends Deal> get() {
        return provideDeal(session.get(), market.get(), priceSource.get(), clockSource.get(), instrumentId.get(), mapper.get(), orderSpec.get(), expiryId.get());
    }

    public static DealProvider create(Provider<CoroutineScope> session, Provider<AccountManager> market, Provider<PhoenixSocketConnection> priceSource, Provider<ElleLorUseCase> clockSource, Provider<ApiServices> instrumentId, Provider<DealMapper> mapper, Provider<ErrorTranslationsUseCase> orderSpec, Provider<PaymentAvailabilityConfig> expiryId) {
        return new DealProvider(session, market, priceSource, clockSource, instrumentId, mapper, orderSpec, expiryId);
    }

    /**
     * Usable without Dagger providers when the dependencies are already at hand.
     * Preconditions.checkNotNull turns a null result from createPaymentAwareDealsLoader into a
     * NullPointerException instead of returning it.
     */
    public static DealCache<? extends Deal> provideDeal(CoroutineScope session, AccountManager market, PhoenixSocketConnection priceSource, ElleLorUseCase clockSource, ApiServices instrumentId, DealMapper mapper, ErrorTranslationsUseCase orderSpec, PaymentAvailabilityConfig expiryId) {
        return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createPaymentAwareDealsLoader(session, market, priceSource, clockSource, instrumentId, mapper, orderSpec, expiryId));
    }
}
