/*
 * Builds a PopupPresenter through PopupFactory.createEmailConfirmationPopup from a coroutine
 * scope, popup manager, popup preferences, email verification gate, cashier coupons repository and
 * payment availability config.
 */
package app.providers;

import app.coupons.CashierCouponsRepository;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.payments2.PaymentAvailabilityConfig;
import app.providers3.PopupManager;
import app.socket.mtls.Callback;

/**
 * No providers or fields are held, so callers must supply every dependency to the static method
 * themselves.
 */
public final class IndicatorDataProviderFactory implements Factory<r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter> {

    /**
     * Calls PopupFactory.createEmailConfirmationPopup with scope, popup manager, router callback,
     * verification gate, coupons and payment config, in that order. The result passes through
     * checkNotNullFromProvides.
     */
    public static r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter provideIndicatorData(CoroutineScope ioScope,
                                                             PopupManager popupManager,
                                                             app.auth.popup.PopupPreferences activityRouter,
                                                             verification2.EmailVerificationGate emailVerificationGate,
                                                             CashierCouponsRepository couponManager,
                                                             PaymentAvailabilityConfig paymentAvailabilityConfig) {
        // The parameter named activityRouter has type PopupPreferences and goes in third position.
        // A null presenter from the factory method raises NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(PopupFactory.INSTANCE.createEmailConfirmationPopup(ioScope, popupManager, activityRouter, emailVerificationGate, couponManager, paymentAvailabilityConfig));
    }

    @Override
    public r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter get() {
        return null;
    }
}
