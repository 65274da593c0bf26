package app.providers;

import app.providers.AttributionIdProvider;
import app.install.InstallConversionStore;
import app.install.InstallPreferences;

import com.mimenex.trading.helpers.campaign.tracking.TrackTokenRepository;

import tracking.AttributionManager;

/**
 * Holds no providers or state. Callers pass all five dependencies already resolved, and building
 * is left to TrackingModule.instance.
 */
public final class TrackingServiceFactory implements dO3sh1eCQPa.z9Dv4niie8ki<AttributionManager> {
   public static AttributionManager provideTrackTokenUseCase(
      ServerTime.ServerTimeProvider serverTime,
      InstallConversionStore installConversionUseCase,
      TrackTokenRepository trackTokenRepository,
      AttributionIdProvider attributionIdProvider,
      InstallPreferences installPrefs
   ) {
      return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TrackingModule.instance.provideTrackTokenUseCase(serverTime, installConversionUseCase, trackTokenRepository, attributionIdProvider, installPrefs));
   }
}
