package app.providers;

import app.profile.ProfileFeature;
import app.profile.menu2.ProfileMenu;
import app.tabs.Tabs;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.status.StatusResources;
import verification2.EmailVerificationGate;
import app.profile.UserProfileManager;
import app.invitefriend.button.InviteFriendProfileButtonProvider;
import app.status.StatusViewModel;
import invitefriend.badge.InviteFriendBadgesRepository;

/**
 * The presenter needs eight arguments known only at call time, so it is built only through the
 * static create method.
 */
public final class MultiInputFactory implements Factory<ProfileMenu.ProfilePresenter2> {
  /**
   * Arguments pass to createInviteFriendProfileController in declared order; keep both signatures
   * aligned when either changes.
   */
  public static ProfileMenu.ProfilePresenter2 create(UserProfileManager userProfileManager,
      EmailVerificationGate emailVerificationGate,
      StatusViewModel statusViewModel,
      StatusResources statusMapper,
      Tabs.HostAndPort hostAndPort,
      InviteFriendProfileButtonProvider inviteFriendProfileButtonProvider,
      InviteFriendBadgesRepository inviteFriendBadgesRepository,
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
