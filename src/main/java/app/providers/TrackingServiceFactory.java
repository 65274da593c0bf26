/*
 * Offers only a static method that forwards server time, the install conversion store, the track
 * token repository, the install request factory and the install preferences, in that order, to
 * TrackingModule.INSTANCE.provideTrackTokenUseCase.
 */
package app.providers;

import app.install.InstallRequestFactory;
import app.install.InstallConversionStore;
import app.install.InstallPreferences;

import com.mimenex.trading.helpers.campaign.tracking.TrackTokenRepository;

import tracking.AttributionManager;
import dagger.internal.Preconditions;
import app.core2.ServerTimeProvider;

public final class TrackingServiceFactory {
   /**
    * If the module returns a null AttributionManager, checkNotNullFromProvides turns it into a
    * NullPointerException.
    */
   public static AttributionManager provideTrackTokenUseCase(
      ServerTimeProvider serverTime,
      InstallConversionStore installConversionUseCase,
      TrackTokenRepository trackTokenRepository,
      InstallRequestFactory attributionIdProvider,
      InstallPreferences installPrefs
   ) {
      return Preconditions.checkNotNullFromProvides(TrackingModule.INSTANCE.provideTrackTokenUseCase(serverTime, installConversionUseCase, trackTokenRepository, attributionIdProvider, installPrefs));
   }
}
