/*
 * Builds a VipPaywallPresenter2 by passing six collaborators, unchanged and in order, to
 * PaywallModule.INSTANCE.provideUpgradeToVipFlow; no state is held between calls.
 */
package app.providers;

import app.paywall.DepositButtonFactory;
import app.paywall.PaywallAppLauncher;
import app.paywall.VipPaywallPresenter2;
import dagger.internal.Preconditions;
import app.profile.UserProfileManager;
import app.status.StatusCalculator;

public final class ClickEventFactory {
    public static VipPaywallPresenter2 create(
            UserProfileManager userProfileManager,
            StatusCalculator statusCalculator,
            DepositButtonFactory depositButtonFactory,
            PaywallAppLauncher appLauncher,
            app.sheet.SheetController sheetController,
            app.cashier.CashierViewModels cashierViewModel) {
        // checkNotNull turns a null from the module into a NullPointerException at this point,
        // instead of letting it fail later at a caller.
        return Preconditions.checkNotNull(
                PaywallModule.INSTANCE.provideUpgradeToVipFlow(
                        userProfileManager, statusCalculator, depositButtonFactory,
                        appLauncher, sheetController, cashierViewModel));
    }
}
