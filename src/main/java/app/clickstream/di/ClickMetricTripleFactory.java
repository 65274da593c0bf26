/*
 * Supplies a ClickStreamMetricManager from a ClickStreamMetricCache, ClickStreamPreferences and
 * ClickStreamMetricLoader. The object comes from the module's provideClickStreamMetricRepository,
 * so the manager type is produced by a method named for a repository. get() resolves the three
 * providers each time in constructor order, and provideInstance guards the module's result against
 * null.
 */
package app.clickstream.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricCache;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricLoader;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricManager;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamPreferences;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A {@link Factory} implementation for {@link ClickStreamMetricManager} by the {@code ClickStreamMetricModule}.
 */
public final class ClickMetricTripleFactory implements Factory<ClickStreamMetricManager> {
  /**
   * Field names do not follow the types: clickEventProvider supplies the cache, sessionProvider
   * the preferences and trackerProvider the loader, matching the order of provideInstance's
   * parameters.
   */
  private final Provider<ClickStreamMetricCache> clickEventProvider;

  private final Provider<ClickStreamPreferences> sessionProvider;

  private final Provider<ClickStreamMetricLoader> trackerProvider;

  private ClickMetricTripleFactory(
      Provider<ClickStreamMetricCache> clickEventProvider, Provider<ClickStreamPreferences> sessionProvider, Provider<ClickStreamMetricLoader> trackerProvider) {
    this.clickEventProvider = clickEventProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ClickStreamMetricManager get() {
    return provideInstance(clickEventProvider.get(), sessionProvider.get(), trackerProvider.get());
  }

  public static ClickMetricTripleFactory create(
      Provider<ClickStreamMetricCache> clickEventProvider, Provider<ClickStreamPreferences> sessionProvider, Provider<ClickStreamMetricLoader> trackerProvider) {
    return new ClickMetricTripleFactory(clickEventProvider, sessionProvider, trackerProvider);
  }

  public static ClickStreamMetricManager provideInstance(
      ClickStreamMetricCache clickEvent, ClickStreamPreferences session,
      ClickStreamMetricLoader tracker) {
    // A null manager from the module throws NullPointerException at this call rather than failing
    // later where the manager is used.
    return checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideClickStreamMetricRepository(clickEvent, session, tracker));
  }
}
