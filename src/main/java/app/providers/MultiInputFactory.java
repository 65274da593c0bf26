/*
 * Builds an AssetTabItem by passing eight profile, verification, navigation, invite-friend and
 * analytics collaborators to AppFactoryModule.provideInviteFriendProfileController. Callers supply
 * every dependency to the static create method; no providers are stored, and get throws
 * UnsupportedOperationException.
 */
package app.providers;

import app.profile.ProfileFeature;
import app.profile.menu.AssetTabItem;
import app.tabs.TabNavigator;
import com.mimenex.trading.common.analitycs.ReferralAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.profile.menu.ProfileViewObjectMapper;
import verification2.EmailVerificationGate;
import app.profile.UserProfileManager;
import app.invitefriend.button.InviteFriendProfileButtonProvider;
import app.status.StatusViewModel;
import invitefriend.badge.InviteFriendBadgesRepository;

public final class MultiInputFactory implements Factory<AssetTabItem> {
  public static AssetTabItem create(UserProfileManager userProfileManager,
      EmailVerificationGate emailVerificationGate,
      StatusViewModel statusViewModel,
      ProfileViewObjectMapper statusMapper,
      TabNavigator hostAndPort,
      InviteFriendProfileButtonProvider inviteFriendProfileButtonProvider,
      InviteFriendBadgesRepository inviteFriendBadgesRepository,
      ReferralAnalytics analyticsTracker) {
    // The eight arguments pass through unchanged and in order. A null return from the module
    // throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(AppFactoryModule.INSTANCE.provideInviteFriendProfileController(userProfileManager, emailVerificationGate, statusViewModel, statusMapper, hostAndPort, inviteFriendProfileButtonProvider, inviteFriendBadgesRepository, analyticsTracker));
  }

  @Override
  public AssetTabItem get() {
    throw new UnsupportedOperationException();
  }
}
