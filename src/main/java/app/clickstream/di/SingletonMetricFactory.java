/*
 * Provides ClickStreamPreferences through one shared factory object; only the factory is single,
 * since every get() or provide() calls the module's provideClickStreamMetricsPrefs again.
 */
package app.clickstream.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.mimenex.trading.modules.clickstream.metric.ClickStreamPreferences;
import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link ClickStreamPreferences}, shared through a single lazily created instance.
 */
public final class SingletonMetricFactory implements Factory<ClickStreamPreferences> {
  /**
   * The holder class is initialized on the first instance() call, so the factory is created lazily
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final SingletonMetricFactory instance = new SingletonMetricFactory();
  }

  @Override
  public ClickStreamPreferences get() {
    return provide();
  }

  public static SingletonMetricFactory instance() {
    return InstanceHolder.instance;
  }

  public static ClickStreamPreferences provide() {
    return checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideClickStreamMetricsPrefs());
  }
}
