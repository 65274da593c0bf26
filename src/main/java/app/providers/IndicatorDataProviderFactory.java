package app.providers;

import app.coupons.WelcomeBonusCoupons;
import kotlinx.coroutines.CoroutineScope;

/**
 * This class keeps no providers; only the static method builds a PopupPresenter.
 */
public final class IndicatorDataProviderFactory implements dO3sh1eCQPa.z9Dv4niie8ki<r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter> {

    /**
     * Calls PopupFactory.createEmailConfirmationPopup with scope, popup manager, router callback,
     * verification gate, coupons and payment config, in that order. The result passes through
     * evWq7ToOEBINw.
     */
    public static r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter provideIndicatorData(CoroutineScopes.AppScope ioScope,
                                                             PopupEvents.PopupManager popupManager,
                                                             AuthCallbacks.Callback activityRouter,
                                                             verification2.EmailVerificationGate emailVerificationGate,
                                                             WelcomeBonusCoupons couponManager,
                                                             CashierHelpers.PaymentAvailabilityConfig paymentAvailabilityConfig) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(PopupFactory.INSTANCE.createEmailConfirmationPopup(ioScope, popupManager, activityRouter, emailVerificationGate, couponManager, paymentAvailabilityConfig));
    }

    @Override
    public r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter get() {
        return null;
    }
}
