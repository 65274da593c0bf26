/*
 * Produces the InviteFriendRewardMapper by passing the MoneyFormatter to InviteFriendModule,
 * throwing NullPointerException if the module returns null.
 */
package app.providers;

import app.money.MoneyFormatter;
import invitefriend.reward.InviteFriendRewardMapper;
import dagger.internal.Preconditions;

public final class SingleArgProvider {
  public static InviteFriendRewardMapper create(MoneyFormatter moneyFormatter) {
    return Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendRewardMapper(moneyFormatter));
  }
}
