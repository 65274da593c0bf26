/*
 * Builds an InviteFriendAvailabilityUseCase by passing seven collaborators, in the order received,
 * to the provider method on the shared InviteFriendModule.INSTANCE. The class holds no state and
 * has no Factory wrapper.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import features.FeatureManager;
import invitefriend2.InviteFriendAvailabilityUseCase;
import invitefriend.InviteFriendSettings;
import profile.ProfileRepository;
import promo.PromoRepository;
import referral.ReferralService;
import region.RegionProvider;
import dagger.internal.Preconditions;

public final class ListenerFactory {
    public static InviteFriendAvailabilityUseCase provideInstance(FeatureManager featureManager,
            ReferralService referralService, InviteFriendSettings inviteFriendSettings,
            ProfileRepository profileRepository, AnalyticsTracker analyticsTracker,
            RegionProvider regionProvider, PromoRepository promoRepository) {
        // If the module returns null, this throws a NullPointerException, so the caller never
        // receives a null use case.
        return Preconditions.checkNotNullFromProvides(
                InviteFriendModule.INSTANCE.provideInviteFriendAvailabilityUseCase(featureManager, referralService,
                        inviteFriendSettings, profileRepository, analyticsTracker, regionProvider, promoRepository));
    }
}
