package app.providers;

import app.profile.ProfileFeature;
import app.status.DepositStatus;
import app.profile.menu.ProfileMenu;
import app.tabs.Tabs;
import app.invitefriend.button.InviteFriendButton;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import invitefriend.badge.InviteFriendBadges;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.status.StatusResources;

/**
 * The presenter needs eight arguments known only at call time, so it is built only through the
 * static create method.
 */
public final class MultiInputFactory implements Factory<ProfileMenu.ProfilePresenter2> {
  /**
   * Arguments pass to createInviteFriendProfileController in declared order; keep both signatures
   * aligned when either changes.
   */
  public static ProfileMenu.ProfilePresenter2 create(ProfileFeature.UserProfileManager userProfileManager,
      EmailVerification.EmailVerificationGate emailVerificationGate,
      DepositStatus.StatusViewModel statusViewModel,
      ProfileMenu.StatusMapper statusMapper,
      Tabs.HostAndPort hostAndPort,
      InviteFriendButton.InviteFriendProfileButtonProvider inviteFriendProfileButtonProvider,
      InviteFriendBadges.InviteFriendBadgesRepository inviteFriendBadgesRepository,
      AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNull(AppFactoryModule.instance.createInviteFriendProfileController(userProfileManager, emailVerificationGate, statusViewModel, statusMapper, hostAndPort, inviteFriendProfileButtonProvider, inviteFriendBadgesRepository, analyticsTracker));
  }

  /**
   * No providers are stored to build from, so this always throws.
   */
  @Override
  public ProfileMenu.ProfilePresenter2 get() {
    throw new UnsupportedOperationException();
  }
}
