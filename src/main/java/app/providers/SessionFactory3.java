/*
 * Builds a PopupPresenter from a popup manager, a user profile manager, a first-deposit item
 * factory and a payment availability config by delegating to PopupFactory's createPaymentsPopup.
 */
package app.providers;

import app.profile.ProfileFeature;
import zalritor.FirstDepositItemFactory;
import r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter;
import dagger.internal.Preconditions;
import app.payments2.PaymentAvailabilityConfig;
import app.profile.UserProfileManager;
import app.providers3.PopupManager;

public final class SessionFactory3 {
    /**
     * There is only a static method and no Provider wiring, so the caller supplies every
     * dependency. A null result throws.
     */
    public static PopupPresenter create(PopupManager popupManager, UserProfileManager userProfileManager, FirstDepositItemFactory firstDepositItemFactory, PaymentAvailabilityConfig paymentsRestrictionProvider) {
        return Preconditions.checkNotNullFromProvides(PopupFactory.INSTANCE.createPaymentsPopup(popupManager, userProfileManager, firstDepositItemFactory, paymentsRestrictionProvider));
    }
}
