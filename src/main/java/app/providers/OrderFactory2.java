/*
 * Builds an InviteFriendPresenter2 from twelve already-resolved collaborators by forwarding them,
 * in the same order, to InviteFriendModule.INSTANCE.provideInviteFriendViewModel. Unlike the other
 * factories in this package, it holds no providers and does not implement Factory. The caller of
 * create must therefore supply every dependency itself, and each call builds from exactly the
 * objects it is given.
 */
package app.providers;

import app.cashier.CashierLauncher;
import app.browser.tabs.CustomTabsLauncher;
import app.sheet.SheetController;
import app.tabs.TabNavigator;
import app.status.StatusViewModel;
import app.status.StatusCalculator;
import invitefriend2.InviteFriendViewModel;
import invitefriend2.InviteLinkBuilder;
import invitefriend.reward.InviteFriendRewardPresenter2;
import app.invitefriend3.InviteFriendSharePresenter;
import invitefriend3.InviteFriendController;
import invitefriend3.InviteFriendStateBuilder;
import invitefriend3.InviteFriendPresenter2;
import dagger.internal.Preconditions;

public final class OrderFactory2 {

    /**
     * Several parameter names differ from their types, for example helpCenterStatusUseCase is a
     * StatusViewModel and tabsController is a TabNavigator. The position in the forwarded call,
     * not the name, decides which module parameter receives each value.
     */
    public static InviteFriendPresenter2 create(
            InviteFriendViewModel inviteFriendViewModel,
            StatusViewModel helpCenterStatusUseCase,
            StatusCalculator statusCalculator,
            InviteFriendStateBuilder inviteFriendMapper,
            InviteFriendController inviteFriendController,
            CashierLauncher cashierLauncher,
            CustomTabsLauncher chromeCustomTabController,
            InviteLinkBuilder inviteLinkBuilder,
            InviteFriendSharePresenter inviteFriendSharePresenter,
            SheetController inviteFriendBottomSheetController,
            TabNavigator tabsController,
            InviteFriendRewardPresenter2 inviteFriendRewardPresenter
    ) {
        // Guards against the module returning null by throwing a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                InviteFriendModule.INSTANCE.provideInviteFriendViewModel(
                        inviteFriendViewModel,
                        helpCenterStatusUseCase,
                        statusCalculator,
                        inviteFriendMapper,
                        inviteFriendController,
                        cashierLauncher,
                        chromeCustomTabController,
                        inviteLinkBuilder,
                        inviteFriendSharePresenter,
                        inviteFriendBottomSheetController,
                        tabsController,
                        inviteFriendRewardPresenter
                )
        );
    }
}
