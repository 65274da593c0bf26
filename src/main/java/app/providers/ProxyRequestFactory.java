package app.providers;

import app.activity.ActivityTracker;
import app.invitefriend3.InviteFriendSharePresenter;
import inject.Factory2;
import inject.Preconditions;
import invitefriend2.InviteFriendViewModel;
import invitefriend2.InviteLinkBuilder;

public final class ProxyRequestFactory implements Factory2<InviteFriendSharePresenter> {
  /**
   * Static only: the caller resolves the tracker, view model and link builder. This class holds no
   * providers and no state.
   */
  public static InviteFriendSharePresenter provideRequest(
      ActivityTracker activityTracker,
      InviteFriendViewModel viewModel,
      InviteLinkBuilder inviteLinkBuilder) {
    return Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendShareLinkLauncher(activityTracker, viewModel, inviteLinkBuilder));
  }
}
