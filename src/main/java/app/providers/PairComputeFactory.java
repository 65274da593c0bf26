/*
 * Builds an InviteFriendController from a view model and an availability use case by delegating to
 * InviteFriendModule.
 */
package app.providers;

import invitefriend2.InviteFriendAvailabilityUseCase;
import invitefriend2.InviteFriendViewModel;
import invitefriend3.InviteFriendController;
import dagger.internal.Preconditions;

public final class PairComputeFactory {

  public static InviteFriendController compute(InviteFriendViewModel inviteFriendViewModel,
      InviteFriendAvailabilityUseCase inviteFriendAvailabilityUseCase) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(InviteFriendModule.INSTANCE.provideInviteFriendLoadingUseCase(inviteFriendViewModel, inviteFriendAvailabilityUseCase));
  }
}
