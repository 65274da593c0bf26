/*
 * Assembles the ClickStreamMetricAccumulator that the module builds in provideMetricSubmitter from
 * a coroutine scope, a metric reporter, a ClickStreamMetricFactory, a
 * DataConversionExceptionRepository and an availability use case. Those last two object types, the
 * metric factory and the use case, are the ones ClickMetricFactory and ClickMetricPairFactory
 * produce, so this factory sits downstream of them. get() resolves all five providers on every
 * call, and provideInstance rejects a null result with NullPointerException.
 */
package app.clickstream.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricAvailabilityUseCase;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricFactory;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricReporter;
import app.coroutines.AppCoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.browser.tabs.ClickStreamMetricAccumulator;
import app.browser.tabs.DataConversionExceptionRepository;

/**
 * A {@link Factory} implementation for the {@link ClickStreamMetricAccumulator} instance on
 * the {@code ClickStreamMetricModule}.
 */
public final class ClickSessionFactory implements Factory<ClickStreamMetricAccumulator> {
  /**
   * Field names do not match their types: clockProvider gives the AppCoroutineScope, pageProvider
   * the reporter, sessionFlagProvider the exception repository and trackerProvider the
   * availability use case.
   */
  private final Provider<AppCoroutineScope> clockProvider;

  private final Provider<ClickStreamMetricReporter> pageProvider;

  private final Provider<ClickStreamMetricFactory> clickMetricProvider;

  private final Provider<DataConversionExceptionRepository> sessionFlagProvider;

  private final Provider<ClickStreamMetricAvailabilityUseCase> trackerProvider;

  private ClickSessionFactory(
      Provider<AppCoroutineScope> clockProvider, Provider<ClickStreamMetricReporter> pageProvider, Provider<ClickStreamMetricFactory> clickMetricProvider, Provider<DataConversionExceptionRepository> sessionFlagProvider, Provider<ClickStreamMetricAvailabilityUseCase> trackerProvider) {
    this.clockProvider = clockProvider;
    this.pageProvider = pageProvider;
    this.clickMetricProvider = clickMetricProvider;
    this.sessionFlagProvider = sessionFlagProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ClickStreamMetricAccumulator get() {
    // If the clickMetric and tracker providers are the sibling factories, each call here also goes
    // back through the module for those inputs, since neither caches what it returns.
    return provideInstance(clockProvider.get(), pageProvider.get(), clickMetricProvider.get(), sessionFlagProvider.get(), trackerProvider.get());
  }

  public static ClickSessionFactory create(
      Provider<AppCoroutineScope> clockProvider, Provider<ClickStreamMetricReporter> pageProvider, Provider<ClickStreamMetricFactory> clickMetricProvider, Provider<DataConversionExceptionRepository> sessionFlagProvider, Provider<ClickStreamMetricAvailabilityUseCase> trackerProvider) {
    return new ClickSessionFactory(clockProvider, pageProvider, clickMetricProvider, sessionFlagProvider, trackerProvider);
  }

  public static ClickStreamMetricAccumulator provideInstance(AppCoroutineScope clock, ClickStreamMetricReporter page, ClickStreamMetricFactory clickMetric, DataConversionExceptionRepository sessionFlag, ClickStreamMetricAvailabilityUseCase tracker) {
    return checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideMetricSubmitter(clock, page, clickMetric, sessionFlag, tracker));
  }
}
