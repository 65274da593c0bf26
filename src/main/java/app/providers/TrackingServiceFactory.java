package app.providers;

import app.providers.AttributionIdProvider;
import app.providers.InstallConversionUseCase;
import app.providers.InstallPrefs;

import com.mimenex.trading.helpers.campaign.tracking.TrackTokenRepository;

import app.providers.TrackTokenUseCase;

/**
 * Holds no providers or state. Callers pass all five dependencies already resolved, and building
 * is left to TrackingModule.instance.
 */
public final class TrackingServiceFactory implements dO3sh1eCQPa.z9Dv4niie8ki<TrackTokenUseCase> {
   public static TrackTokenUseCase provideTrackTokenUseCase(
      ServerTime.ServerTimeProvider serverTime,
      InstallConversionUseCase installConversionUseCase,
      TrackTokenRepository trackTokenRepository,
      AttributionIdProvider attributionIdProvider,
      InstallPrefs installPrefs
   ) {
      return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TrackingModule.instance.provideTrackTokenUseCase(serverTime, installConversionUseCase, trackTokenRepository, attributionIdProvider, installPrefs));
   }
}
