package app.providers;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter;
import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;
import deeplink.DeeplinkHandler;
import app.install.InstallAttributionTracker;
import app.install.AttributionHandler;
import app.install.InstallConversionStore;

/**
 * Supplies an AttributionHandler from TrackingModule.instance. The field names do not match
 * the types they hold, so go by the types.
 */
public final class InstallAnalyticsFactory implements z9Dv4niie8ki<AttributionHandler> {
  private final EXYIxBJ7Qk2YhMoqh<InstallAttributionTracker> seriesProvider;

  private final EXYIxBJ7Qk2YhMoqh<InstallConversionStore> styleProvider;

  private final EXYIxBJ7Qk2YhMoqh<DeeplinkHandler> settingsProvider;

  private final EXYIxBJ7Qk2YhMoqh<AnalyticsTracker> analyticsProvider;

  private final EXYIxBJ7Qk2YhMoqh<ChartAnalyticsReporter> eventProvider;

  private InstallAnalyticsFactory(EXYIxBJ7Qk2YhMoqh<InstallAttributionTracker> seriesProvider, EXYIxBJ7Qk2YhMoqh<InstallConversionStore> styleProvider, EXYIxBJ7Qk2YhMoqh<DeeplinkHandler> settingsProvider, EXYIxBJ7Qk2YhMoqh<AnalyticsTracker> analyticsProvider, EXYIxBJ7Qk2YhMoqh<ChartAnalyticsReporter> eventProvider) {
    this.seriesProvider = seriesProvider;
    this.styleProvider = styleProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public AttributionHandler get() {
    // All five providers are resolved in field order on each call, and TrackingModule is called
    // again every time. No result is cached in this class.
    return provide(seriesProvider.get(), styleProvider.get(), settingsProvider.get(), analyticsProvider.get(), eventProvider.get());
  }

  public static InstallAnalyticsFactory create(EXYIxBJ7Qk2YhMoqh<InstallAttributionTracker> seriesProvider, EXYIxBJ7Qk2YhMoqh<InstallConversionStore> styleProvider, EXYIxBJ7Qk2YhMoqh<DeeplinkHandler> settingsProvider, EXYIxBJ7Qk2YhMoqh<AnalyticsTracker> analyticsProvider, EXYIxBJ7Qk2YhMoqh<ChartAnalyticsReporter> eventProvider) {
    return new InstallAnalyticsFactory(seriesProvider, styleProvider, settingsProvider, analyticsProvider, eventProvider);
  }

  /**
   * The argument order follows TrackingModule's method: error handler, conversion use case,
   * deeplink handler, tracker, then chart reporter. The result passes through
   * WLhDpxralsz2meu4hxM.evWq7ToOEBINw before it is returned.
   */
  public static AttributionHandler provide(InstallAttributionTracker appsFlyerErrorHandler, InstallConversionStore installConversionUseCase, DeeplinkHandler deeplinkHandler, AnalyticsTracker analyticsTracker, ChartAnalyticsReporter chartAnalyticsReporter) {
    return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TrackingModule.instance.provideInstallAnalyticsUseCase(appsFlyerErrorHandler, installConversionUseCase, deeplinkHandler, analyticsTracker, chartAnalyticsReporter));
  }
}
