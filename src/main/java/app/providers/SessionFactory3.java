package app.providers;

import app.profile.ProfileFeature;
import app.providers3.PopupEvents;
import zalritor.FirstDepositItemFactory;
import r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.payments2.PaymentAvailabilityConfig;

public final class SessionFactory3 implements Factory<PopupPresenter> {
    /**
     * Takes resolved values directly and calls the popup module once per call to build the
     * payments popup presenter.
     */
    public static PopupPresenter create(PopupEvents.PopupManager popupManager, ProfileFeature.UserProfileManager userProfileManager, FirstDepositItemFactory firstDepositItemFactory, PaymentsRestrictions.PaymentsRestrictionProvider paymentsRestrictionProvider) {
        return Preconditions.checkNotNullFromProvides(PopupFactory.instance.createPaymentsPopup(popupManager, userProfileManager, firstDepositItemFactory, paymentsRestrictionProvider));
    }
}
