/*
 * Obtains an InviteLinkSharer from InviteFriendModule.INSTANCE, given a CustomTabsLauncher and an
 * InviteLinkBuilder, and throws a NullPointerException if the module returns null.
 */
package app.providers;

import app.browser.tabs.CustomTabsLauncher;
import app.invite.InviteLinkSharer;
import dagger.internal.Preconditions;

public final class TemplateFactory {
  public static InviteLinkSharer provideInviteFriendLinkLauncher(
      CustomTabsLauncher appPrefs,
      invitefriend2.InviteLinkBuilder appCryptoManager) {
    return Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendLinkLauncher(appPrefs, appCryptoManager));
  }
}
