package app.providers;

import app.providers.AttributionIdProvider;
import app.install.InstallConversionStore;
import app.install.InstallPreferences;

import com.mimenex.trading.helpers.campaign.tracking.TrackTokenRepository;

import tracking.AttributionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no providers or state. Callers pass all five dependencies already resolved, and building
 * is left to TrackingModule.instance.
 */
public final class TrackingServiceFactory implements Factory<AttributionManager> {
   public static AttributionManager provideTrackTokenUseCase(
      ServerTime.ServerTimeProvider serverTime,
      InstallConversionStore installConversionUseCase,
      TrackTokenRepository trackTokenRepository,
      AttributionIdProvider attributionIdProvider,
      InstallPreferences installPrefs
   ) {
      return Preconditions.checkNotNullFromProvides(TrackingModule.instance.provideTrackTokenUseCase(serverTime, installConversionUseCase, trackTokenRepository, attributionIdProvider, installPrefs));
   }
}
