/*
 * Builds an InviteFriendRewardPresenter2 by forwarding a sheet controller, preferences, view model
 * and reward mapper to InviteFriendModule in that order. It takes ready instances rather than
 * providers, has no get(), and throws if the module returns null.
 */
package app.providers;

import app.sheet.SheetController;
import invitefriend.reward.InviteFriendRewardMapper;
import invitefriend.reward.InviteFriendRewardPresenter2;
import invitefriend2.InviteFriendViewModel;
import dagger.internal.Preconditions;
import app.invitefriend3.InviteFriendPreferences;

public final class QuadArgFactory {
   public static InviteFriendRewardPresenter2 create(SheetController sheetController, InviteFriendPreferences inviteFriendPreferences, InviteFriendViewModel inviteFriendViewModel, InviteFriendRewardMapper inviteFriendRewardMapper) {
      return Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendRewardSheet(sheetController, inviteFriendPreferences, inviteFriendViewModel, inviteFriendRewardMapper));
   }
}
