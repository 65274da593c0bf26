package app.providers;

import app.invitefriend3.NavigationScreens;
import app.sheet.PaymentFormatting;
import invitefriend.reward.InviteFriendRewardMapper;
import invitefriend.reward.InviteFriendRewardPresenter2;
import invitefriend2.InviteFriendViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuadArgFactory implements Factory<InviteFriendRewardPresenter2> {
   /**
    * Static creator with no instance state; all four arguments go straight to InviteFriendModule
    * in the same order, and the result passes checkNotNull.
    */
   public static InviteFriendRewardPresenter2 create(PaymentFormatting.SheetController sheetController, NavigationScreens.InviteFriendPreferences inviteFriendPreferences, InviteFriendViewModel inviteFriendViewModel, InviteFriendRewardMapper inviteFriendRewardMapper) {
      return Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendRewardSheet(sheetController, inviteFriendPreferences, inviteFriendViewModel, inviteFriendRewardMapper));
   }
}
