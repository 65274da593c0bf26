/*
 * Dagger factory that supplies a ResetTask from ClickStreamMetricMapper.INSTANCE's default event
 * catcher; it has no dependencies, so create() always hands back one shared instance.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.ResetTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory4 implements Factory<ResetTask> {
  public static AnalyticsFactory4 create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetTask provideAnalytics() {
    return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createDefaultEventCatcher());
  }

  @Override
  public ResetTask get() {
    return provideAnalytics();
  }

  /**
   * Lazy holder, so the JVM builds INSTANCE on first access, under class-initialisation locking.
   */
  private static final class InstanceHolder {
    static final AnalyticsFactory4 INSTANCE = new AnalyticsFactory4();
  }
}
