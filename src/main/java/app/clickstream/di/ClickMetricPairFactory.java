/*
 * Supplies a ClickStreamMetricAvailabilityUseCase built from an AppForegroundState and a
 * ClickStreamGate. get() resolves both providers on every call and hands them to provideInstance,
 * which calls the module's provideClickStreamMetricAvailabilityUseCase; a null result throws
 * NullPointerException rather than reaching the caller.
 */
package app.clickstream.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.mimenex.trading.modules.clickstream.metric.ClickStreamGate;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricAvailabilityUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.lifecycle.AppForegroundState;

/**
 * A {@link Factory} implementation for {@link ClickStreamMetricAvailability} by the {@code ClickStreamMetricModule}.
 */
public final class ClickMetricPairFactory implements Factory<ClickStreamMetricAvailabilityUseCase> {
  private final Provider<AppForegroundState> eventProvider;

  private final Provider<ClickStreamGate> metricProvider;

  private ClickMetricPairFactory(
      Provider<AppForegroundState> eventProvider, Provider<ClickStreamGate> metricProvider) {
    this.eventProvider = eventProvider;
    this.metricProvider = metricProvider;
  }

  @Override
  public ClickStreamMetricAvailabilityUseCase get() {
    // eventProvider is resolved before metricProvider, and nothing is kept between calls, so each
    // get() asks the module again.
    return provideInstance(eventProvider.get(), metricProvider.get());
  }

  public static ClickMetricPairFactory create(
      Provider<AppForegroundState> eventProvider, Provider<ClickStreamGate> metricProvider) {
    return new ClickMetricPairFactory(eventProvider, metricProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly and bypass the providers.
   */
  public static ClickStreamMetricAvailabilityUseCase provideInstance(
      AppForegroundState event, ClickStreamGate metric) {
    return checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideClickStreamMetricAvailabilityUseCase(event, metric));
  }
}
