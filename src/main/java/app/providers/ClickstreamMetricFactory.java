package app.providers;

import app.crash2.CrashHandler;
import app.init.AppInitializer;
import com.mimenex.trading.modules.clickstream.metric.ActiveSessionMetricProducer;
import com.mimenex.trading.modules.clickstream.metric.MainThreadWatchdog;
import com.mimenex.trading.modules.clickstream.metric.MetricConfig;
import com.mimenex.trading.modules.clickstream.metric.MetricScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClickstreamMetricFactory
    implements Factory<AppInitializer> {

  public static AppInitializer create(MainThreadWatchdog mainThreadWatchdog, CrashHandler crashHandler,
                                       MetricConfig metricConfig, MetricScheduler metricScheduler,
                                       ActiveSessionMetricProducer activeSessionMetricProducer) {
    // This is a static helper only and keeps no providers, so callers must pass all five
    // dependencies already built. AppModule.Companion does the actual construction.
    return Preconditions.checkNotNull(AppModule.Companion.createAppInitializer(mainThreadWatchdog,
            crashHandler, metricConfig, metricScheduler, activeSessionMetricProducer));
  }

}
