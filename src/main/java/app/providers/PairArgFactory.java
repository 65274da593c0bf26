/*
 * Builds an InviteFriendProfileButtonProvider from an availability use case and a badges
 * repository via InviteFriendModule.INSTANCE, with no stored state. A null result from the module
 * raises NullPointerException.
 */
package app.providers;

import app.invitefriend.button.InviteFriendProfileButtonProvider;
import invitefriend.badge.InviteFriendBadgesRepository;
import invitefriend2.InviteFriendAvailabilityUseCase;
import dagger.internal.Preconditions;

public final class PairArgFactory {

    public PairArgFactory() {
    }

    public static InviteFriendProfileButtonProvider create(final InviteFriendAvailabilityUseCase availabilityUseCase, final InviteFriendBadgesRepository badgesRepository) {
        return Preconditions.checkNotNullFromProvides(
                InviteFriendModule.INSTANCE.provideInviteFriendBadgeUseCase(availabilityUseCase, badgesRepository));
    }

}
