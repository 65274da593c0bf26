package app.providers;

import app.cashier.CashierLauncher;
import app.providers.ChromeCustomTabController;
import app.sheet.SheetController;
import app.tabs.TabsController;
import app.providers.HelpCenterStatusUseCase;
import app.status.StatusCalculator;
import invitefriend2.InviteFriendViewModel;
import invitefriend2.InviteLinkBuilder;
import invitefriend.reward.InviteFriendRewardPresenter2;
import app.invitefriend3.InviteFriendSharePresenter;
import invitefriend3.InviteFriendController;
import invitefriend3.InviteFriendMapper;
import invitefriend3.InviteFriendPresenter2;

/**
 * Unlike the other factories here, this class holds no providers, and its create returns the built
 * InviteFriendPresenter2 itself rather than a factory.
 */
public final class OrderFactory2 implements Providers.Factory2<InviteFriendPresenter2> {

    public static InviteFriendPresenter2 create(
            InviteFriendViewModel inviteFriendViewModel,
            HelpCenterStatusUseCase helpCenterStatusUseCase,
            StatusCalculator statusCalculator,
            InviteFriendMapper inviteFriendMapper,
            InviteFriendController inviteFriendController,
            CashierLauncher cashierLauncher,
            ChromeCustomTabController chromeCustomTabController,
            InviteLinkBuilder inviteLinkBuilder,
            InviteFriendSharePresenter inviteFriendSharePresenter,
            SheetController inviteFriendBottomSheetController,
            TabsController tabsController,
            InviteFriendRewardPresenter2 inviteFriendRewardPresenter
    ) {
        // All twelve arguments are forwarded in the order they are declared. Each call goes
        // through the module again and then through Providers.Wrappers.wrap, with no caching in
        // this class.
        return Providers.Wrappers.wrap(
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
