package app.providers;

import app.invitefriend.button.InviteFriendProfileButtonProvider;
import invitefriend.badge.InviteFriendBadgesRepository;
import invitefriend2.InviteFriendAvailabilityUseCase;

public final class PairArgFactory implements Providers.Factory2<InviteFriendProfileButtonProvider> {

    public PairArgFactory() {
    }

    /**
     * Both arguments go straight to the module; no instance is kept, so each call returns whatever
     * the module hands back at that moment.
     */
    public static InviteFriendProfileButtonProvider create(final InviteFriendAvailabilityUseCase availabilityUseCase, final InviteFriendBadgesRepository badgesRepository) {
        return Providers.Wrappers.wrap(
                InviteFriendModule.INSTANCE.provideInviteFriendBadgeUseCase(availabilityUseCase, badgesRepository));
    }

}
