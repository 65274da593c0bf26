package app.providers;

import app.crash2.CrashHandler;
import app.init.AppInitializer;
import com.mimenex.trading.modules.clickstream.metric.ActiveSessionMetricProducer;
import com.mimenex.trading.modules.clickstream.metric.MainThreadWatchdog;
import com.mimenex.trading.modules.clickstream.metric.MetricConfig;
import com.mimenex.trading.modules.clickstream.metric.MetricScheduler;

public final class ClickstreamMetricFactory
    implements Providers.Factory2<AppInitializer> {

  public static AppInitializer create(MainThreadWatchdog mainThreadWatchdog, CrashHandler crashHandler,
                                       MetricConfig metricConfig, MetricScheduler metricScheduler,
                                       ActiveSessionMetricProducer activeSessionMetricProducer) {
    // This is a static helper only and keeps no providers, so callers must pass all five
    // dependencies already built. AppModule.Companion does the actual construction.
    return Providers.Wrappers.checkNotNull(AppModule.Companion.createAppInitializer(mainThreadWatchdog,
            crashHandler, metricConfig, metricScheduler, activeSessionMetricProducer));
  }

}
