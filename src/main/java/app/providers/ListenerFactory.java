package app.providers;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import features.FeatureManager;
import invitefriend.InviteFriendAvailabilityUseCase;
import invitefriend.InviteFriendSettings;
import profile.ProfileRepository;
import promo.PromoRepository;
import referral.ReferralService;
import region.RegionProvider;

public final class ListenerFactory implements dO3sh1eCQPa.z9Dv4niie8ki<InviteFriendAvailabilityUseCase> {
    /**
     * Static, with no factory state. All seven dependencies go to InviteFriendModule in this
     * order. Most have distinct types, so a wrong order fails to compile.
     */
    public static InviteFriendAvailabilityUseCase provideInstance(FeatureManager featureManager,
            ReferralService referralService, InviteFriendSettings inviteFriendSettings,
            ProfileRepository profileRepository, AnalyticsTracker analyticsTracker,
            RegionProvider regionProvider, PromoRepository promoRepository) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(
                InviteFriendModule.INSTANCE.provideInviteFriendAvailabilityUseCase(featureManager, referralService,
                        inviteFriendSettings, profileRepository, analyticsTracker, regionProvider, promoRepository));
    }
}
