/*
 * Creates a CouponsManager for Dagger from five dependencies: a CoroutineScope, a
 * CouponSocketHandler, an UnexploredCouponsViewModel, a MisaRexAvailability and a
 * PaymentAvailability. get() resolves the five providers and passes the values to provideSession,
 * which delegates to FeatureFactory.INSTANCE.createUnexploredCouponsWatcher and rejects a null
 * result.
 */
package app.providers;

import app.coupon.CouponsManager;
import app.coupons.CouponSocketHandler;
import app.coupons.UnexploredCouponsViewModel;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.misarex.restriction.MisaRexAvailability;
import app.payments2.PaymentAvailability;

public final class SessionStateFactory implements Factory<CouponsManager> {

    /**
     * Field names do not follow the types they hold: accountProvider gives the CoroutineScope,
     * tokenProvider the socket handler, storageProvider the view model, clockProvider the
     * MisaRexAvailability and listenerProvider the PaymentAvailability.
     */
    private final Provider<CoroutineScope> accountProvider;
    private final Provider<CouponSocketHandler> tokenProvider;
    private final Provider<UnexploredCouponsViewModel> storageProvider;
    private final Provider<MisaRexAvailability> clockProvider;
    private final Provider<PaymentAvailability> listenerProvider;

    private SessionStateFactory(final Provider<CoroutineScope> accountProvider, Provider<CouponSocketHandler> tokenProvider, Provider<UnexploredCouponsViewModel> storageProvider, Provider<MisaRexAvailability> clockProvider, Provider<PaymentAvailability> listenerProvider) {

        this.accountProvider = accountProvider;
        this.tokenProvider = tokenProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.listenerProvider = listenerProvider;
    }

    public static SessionStateFactory create(final Provider<CoroutineScope> accountProvider, Provider<CouponSocketHandler> tokenProvider, Provider<UnexploredCouponsViewModel> storageProvider, Provider<MisaRexAvailability> clockProvider, Provider<PaymentAvailability> listenerProvider) {
        return new SessionStateFactory(accountProvider, tokenProvider, storageProvider, clockProvider, listenerProvider);
    }

    /**
     * Argument positions must match createUnexploredCouponsWatcher's parameters; the
     * CouponsManager returned is whatever that method builds, and null throws
     * NullPointerException.
     */
    public static CouponsManager provideSession(final CoroutineScope account, CouponSocketHandler token, UnexploredCouponsViewModel storage, MisaRexAvailability clock, PaymentAvailability listener) {
        return checkNotNull(FeatureFactory.INSTANCE.createUnexploredCouponsWatcher(account, token, storage, clock, listener));
    }

    @Override
    public CouponsManager get() {
        // Providers are read left to right on each call, so any work their get() does happens in
        // this order every time.
        return provideSession(accountProvider.get(), tokenProvider.get(), storageProvider.get(), clockProvider.get(), listenerProvider.get());
    }

}
