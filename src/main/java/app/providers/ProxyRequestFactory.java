/*
 * Stateless static helper that creates an InviteFriendSharePresenter by forwarding the activity
 * tracker, view model and link builder, in that order, to
 * InviteFriendModule.INSTANCE.provideInviteFriendShareLinkLauncher; a null result throws.
 */
package app.providers;

import app.activity.ActivityTracker;
import app.invitefriend3.InviteFriendSharePresenter;
import invitefriend2.InviteFriendViewModel;
import invitefriend2.InviteLinkBuilder;
import dagger.internal.Preconditions;

public final class ProxyRequestFactory {
  public static InviteFriendSharePresenter provideRequest(
      ActivityTracker activityTracker,
      InviteFriendViewModel viewModel,
      InviteLinkBuilder inviteLinkBuilder) {
    return Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendShareLinkLauncher(activityTracker, viewModel, inviteLinkBuilder));
  }
}
