package app.providers;

import app.providers.ChromeCustomTabController;
import app.invite.InviteLinkSharer;

public final class TemplateFactory implements inject.Factory2<InviteLinkSharer> {
  /**
   * Delegates to InviteFriendModule.INSTANCE and passes both parameters through in the same order.
   */
  public static InviteLinkSharer provideInviteFriendLinkLauncher(
      ChromeCustomTabController appPrefs,
      invitefriend2.InviteLinkBuilder appCryptoManager) {
    return inject.Wrappers.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendLinkLauncher(appPrefs, appCryptoManager));
  }
}
