/*
 * Builds the ActiveSessionMetricProducer for Dagger from five dependencies: a coroutine scope, the
 * availability use case, the metric reporter, the metric factory and the server time provider. The
 * get method pulls one value from each provider and hands them, in that order, to the static
 * provide method, which forwards them to the module's provideClickStreamMetricTracker. Static
 * create is the only way to build an instance, and the static provide method can be called without
 * one.
 */
package app.clickstream.di;

import app.coroutines.AppCoroutineScope;

import app.core2.ServerTimeProvider;

import com.mimenex.trading.modules.clickstream.metric.ActiveSessionMetricProducer;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricAvailabilityUseCase;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricReporter;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClickstreamEventFactory implements Factory<ActiveSessionMetricProducer> {
  private final Provider<AppCoroutineScope> storeProvider;

  private final Provider<ClickStreamMetricAvailabilityUseCase> clockProvider;

  private final Provider<ClickStreamMetricReporter> sessionProvider;

  private final Provider<ClickStreamMetricFactory> eventStoreProvider;

  private final Provider<ServerTimeProvider> configProvider;

  private ClickstreamEventFactory(Provider<AppCoroutineScope> storeProvider,
      Provider<ClickStreamMetricAvailabilityUseCase> clockProvider,
      Provider<ClickStreamMetricReporter> sessionProvider,
      Provider<ClickStreamMetricFactory> eventStoreProvider,
      Provider<ServerTimeProvider> configProvider) {
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ActiveSessionMetricProducer get() {
    // Each call resolves all five providers anew, so the producer's lifetime is decided by the
    // providers' scoping, not by this factory.
    return provideActiveSessionMetricProducer(storeProvider.get(), clockProvider.get(), sessionProvider.get(), eventStoreProvider.get(), configProvider.get());
  }

  public static ClickstreamEventFactory create(Provider<AppCoroutineScope> storeProvider,
      Provider<ClickStreamMetricAvailabilityUseCase> clockProvider,
      Provider<ClickStreamMetricReporter> sessionProvider,
      Provider<ClickStreamMetricFactory> eventStoreProvider,
      Provider<ServerTimeProvider> configProvider) {
    return new ClickstreamEventFactory(storeProvider, clockProvider, sessionProvider, eventStoreProvider, configProvider);
  }

  /**
   * Parameter order must match both the get call above and the module method's signature; all five
   * types differ, so a mismatch fails to compile rather than swapping values.
   */
  public static ActiveSessionMetricProducer provideActiveSessionMetricProducer(
      AppCoroutineScope store, ClickStreamMetricAvailabilityUseCase clock, ClickStreamMetricReporter session,
      ClickStreamMetricFactory event, ServerTimeProvider config) {
    // A null result from the module raises NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideClickStreamMetricTracker(store, clock, session, event, config));
  }
}
