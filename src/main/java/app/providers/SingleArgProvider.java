package app.providers;

import app.money.MoneyFormats;
import invitefriend.reward.InviteFriendRewardMapper;

public final class SingleArgProvider implements ProviderUtils.Factory2<InviteFriendRewardMapper> {
  /**
   * Asks the module for a mapper on each call; this class caches nothing.
   */
  public static InviteFriendRewardMapper create(MoneyFormats.MoneyFormatter moneyFormatter) {
    return ProviderUtils.Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendRewardMapper(moneyFormatter));
  }
}
