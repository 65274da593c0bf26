/*
 * Builds the clickstream-metrics Initializer from five inputs: a main-thread watchdog, a crash
 * handler, a super-user metric sender, a metric scheduler and an active-session producer. All five
 * go straight to AppModule.Companion.provideClickstreamMetrics. The class holds no state and
 * offers only the static create.
 */
package app.providers;

import app.crash2.CrashHandler;
import app.init.Initializer;
import com.mimenex.trading.modules.clickstream.metric.ActiveSessionMetricProducer;
import com.mimenex.trading.modules.clickstream.metric.MainThreadWatchdog;
import com.mimenex.trading.modules.clickstream.metric.SuperUserMetricSender;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricScheduler;
import dagger.internal.Preconditions;
import app.di.CoreModule;

public final class ClickstreamMetricFactory {

  public static Initializer create(MainThreadWatchdog mainThreadWatchdog, CrashHandler crashHandler,
                                       SuperUserMetricSender metricConfig, ClickStreamMetricScheduler metricScheduler,
                                       ActiveSessionMetricProducer activeSessionMetricProducer) {
    // If provideClickstreamMetrics returns null, checkNotNull throws NullPointerException.
    return Preconditions.checkNotNull(AppModule.Companion.provideClickstreamMetrics(mainThreadWatchdog,
            crashHandler, metricConfig, metricScheduler, activeSessionMetricProducer));
  }

}
