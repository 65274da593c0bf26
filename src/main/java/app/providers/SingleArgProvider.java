package app.providers;

import app.money.MoneyFormats;
import invitefriend.reward.InviteFriendRewardMapper;
import dagger.internal.Preconditions;

public final class SingleArgProvider {
  /**
   * Asks the module for a mapper on each call; this class caches nothing.
   */
  public static InviteFriendRewardMapper create(MoneyFormats.MoneyFormatter moneyFormatter) {
    return Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendRewardMapper(moneyFormatter));
  }
}
