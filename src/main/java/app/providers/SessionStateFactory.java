package app.providers;

import app.coupon.CouponsManager;
import app.coupons.CouponSocketHandler;
import app.coupons.UnexploredCouponsWatcher;
import inject.InstanceFactory;
import inject.InstanceProvider;

import static inject.ProvisionChecks.checkNotNull;

/**
 * Builds a CouponsManager from five injected dependencies. The field names do not match the types
 * they hold, so wire by type and not by name.
 */
public final class SessionStateFactory implements InstanceFactory<CouponsManager> {

    private final InstanceProvider<CoroutineScopes.AppScope> accountProvider;
    private final InstanceProvider<CouponSocketHandler> tokenProvider;
    private final InstanceProvider<UnexploredCouponsWatcher> storageProvider;
    private final InstanceProvider<MisaRexConfigs.TradingToolsAvailabilityConfig> clockProvider;
    private final InstanceProvider<PaymentsRestrictions.PaymentAvailability> listenerProvider;

    private SessionStateFactory(final InstanceProvider<CoroutineScopes.AppScope> accountProvider, InstanceProvider<CouponSocketHandler> tokenProvider, InstanceProvider<UnexploredCouponsWatcher> storageProvider, InstanceProvider<MisaRexConfigs.TradingToolsAvailabilityConfig> clockProvider, InstanceProvider<PaymentsRestrictions.PaymentAvailability> listenerProvider) {

        this.accountProvider = accountProvider;
        this.tokenProvider = tokenProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.listenerProvider = listenerProvider;
    }

    public static SessionStateFactory create(final InstanceProvider<CoroutineScopes.AppScope> accountProvider, InstanceProvider<CouponSocketHandler> tokenProvider, InstanceProvider<UnexploredCouponsWatcher> storageProvider, InstanceProvider<MisaRexConfigs.TradingToolsAvailabilityConfig> clockProvider, InstanceProvider<PaymentsRestrictions.PaymentAvailability> listenerProvider) {
        return new SessionStateFactory(accountProvider, tokenProvider, storageProvider, clockProvider, listenerProvider);
    }

    /**
     * Arguments reach provideCouponsManager in exactly this order. checkNotNull turns a null
     * result into a failure here, so null is never handed to callers.
     */
    public static CouponsManager provideSession(final CoroutineScopes.AppScope account, CouponSocketHandler token, UnexploredCouponsWatcher storage, MisaRexConfigs.TradingToolsAvailabilityConfig clock, PaymentsRestrictions.PaymentAvailability listener) {
        return checkNotNull(FeatureFactory.INSTANCE.provideCouponsManager(account, token, storage, clock, listener));
    }

    @Override
    public CouponsManager get() {
        // Every call asks each provider again. Nothing is cached in this factory, so any reuse
        // depends on the providers and the module.
        return provideSession(accountProvider.get(), tokenProvider.get(), storageProvider.get(), clockProvider.get(), listenerProvider.get());
    }

}
