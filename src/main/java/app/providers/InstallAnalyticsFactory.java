/*
 * Wires five collaborators into an AttributionHandler. create stores one provider per dependency,
 * and each get reads all five and hands the values to the static provide, which calls
 * TrackingModule.INSTANCE.provideInstallAnalyticsUseCase. Nothing is cached here, so whether get
 * returns the same or a new handler depends on the providers and the module.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter;
import app.deeplink.SchemeLinkProcessor;
import app.install.InstallAttributionTracker;
import app.install.AttributionHandler;
import app.install.InstallConversionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies an AttributionHandler from TrackingModule.instance. The field names do not match
 * the types they hold, so go by the types.
 */
public final class InstallAnalyticsFactory implements Factory<AttributionHandler> {
  /**
   * Supplies the InstallAttributionTracker, which goes to provide first as the
   * appsFlyerErrorHandler argument.
   */
  private final Provider<InstallAttributionTracker> seriesProvider;

  private final Provider<InstallConversionStore> styleProvider;

  /**
   * Supplies the SchemeLinkProcessor, which becomes the third argument, deeplinkHandler.
   */
  private final Provider<SchemeLinkProcessor> settingsProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ChartAnalyticsReporter> eventProvider;

  private InstallAnalyticsFactory(Provider<InstallAttributionTracker> seriesProvider, Provider<InstallConversionStore> styleProvider, Provider<SchemeLinkProcessor> settingsProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ChartAnalyticsReporter> eventProvider) {
    this.seriesProvider = seriesProvider;
    this.styleProvider = styleProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public AttributionHandler get() {
    // Java evaluates the arguments left to right, so the providers are queried once each per call
    // in parameter order, and any side effects of their get calls happen in that order.
    return provide(seriesProvider.get(), styleProvider.get(), settingsProvider.get(), analyticsProvider.get(), eventProvider.get());
  }

  /**
   * This is the only way to build the factory, because the constructor is private. The providers
   * are stored here and are not invoked until get runs.
   */
  public static InstallAnalyticsFactory create(Provider<InstallAttributionTracker> seriesProvider, Provider<InstallConversionStore> styleProvider, Provider<SchemeLinkProcessor> settingsProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ChartAnalyticsReporter> eventProvider) {
    return new InstallAnalyticsFactory(seriesProvider, styleProvider, settingsProvider, analyticsProvider, eventProvider);
  }

  /**
   * The argument order follows TrackingModule's method: error handler, conversion use case,
   * deeplink handler, tracker, then chart reporter. The result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AttributionHandler provide(InstallAttributionTracker appsFlyerErrorHandler, InstallConversionStore installConversionUseCase, SchemeLinkProcessor deeplinkHandler, AnalyticsTracker analyticsTracker, ChartAnalyticsReporter chartAnalyticsReporter) {
    return Preconditions.checkNotNullFromProvides(TrackingModule.INSTANCE.provideInstallAnalyticsUseCase(appsFlyerErrorHandler, installConversionUseCase, deeplinkHandler, analyticsTracker, chartAnalyticsReporter));
  }
}
