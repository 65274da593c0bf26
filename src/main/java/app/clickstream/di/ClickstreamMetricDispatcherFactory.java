/*
 * Produces the ClickStreamMetricReporter for Dagger from six dependencies: a coroutine scope, the
 * metric factory, the metric manager, the availability use case, an ExpirationValidator and the
 * server time provider. Construction goes through create only; get then resolves every provider
 * and routes the values through provideDispatcher to the module's provideClickStreamMetricUseCase.
 * The reporter built here is also an input of the ActiveSessionMetricProducer factory, so that
 * producer depends on this one being resolvable.
 */
package app.clickstream.di;

import app.coroutines.AppCoroutineScope;

import app.core2.ServerTimeProvider;

import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricAvailabilityUseCase;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricManager;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricReporter;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.validation.ExpirationValidator;

public final class ClickstreamMetricDispatcherFactory implements Factory<ClickStreamMetricReporter> {
  private final Provider<AppCoroutineScope> storeProvider;

  private final Provider<ClickStreamMetricFactory> sessionStoreProvider;

  private final Provider<ClickStreamMetricManager> eventStoreProvider;

  private final Provider<ClickStreamMetricAvailabilityUseCase> clockProvider;

  private final Provider<ExpirationValidator> configProvider;

  private final Provider<ServerTimeProvider> dispatchProvider;

  private ClickstreamMetricDispatcherFactory(Provider<AppCoroutineScope> storeProvider,
      Provider<ClickStreamMetricFactory> sessionStoreProvider,
      Provider<ClickStreamMetricManager> eventStoreProvider,
      Provider<ClickStreamMetricAvailabilityUseCase> clockProvider,
      Provider<ExpirationValidator> configProvider,
      Provider<ServerTimeProvider> dispatchProvider) {
    this.storeProvider = storeProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.dispatchProvider = dispatchProvider;
  }

  @Override
  public ClickStreamMetricReporter get() {
    // Providers are read left to right in the order of provideDispatcher's parameters; none is
    // read lazily, so an exception from any one aborts the whole construction.
    return provideDispatcher(storeProvider.get(), sessionStoreProvider.get(), eventStoreProvider.get(), clockProvider.get(), configProvider.get(), dispatchProvider.get());
  }

  /**
   * The private constructor only stores the six providers without resolving them, so no dependency
   * is created until get runs.
   */
  public static ClickstreamMetricDispatcherFactory create(Provider<AppCoroutineScope> storeProvider,
      Provider<ClickStreamMetricFactory> sessionStoreProvider,
      Provider<ClickStreamMetricManager> eventStoreProvider,
      Provider<ClickStreamMetricAvailabilityUseCase> clockProvider,
      Provider<ExpirationValidator> configProvider,
      Provider<ServerTimeProvider> dispatchProvider) {
    return new ClickstreamMetricDispatcherFactory(storeProvider, sessionStoreProvider, eventStoreProvider, clockProvider, configProvider, dispatchProvider);
  }

  public static ClickStreamMetricReporter provideDispatcher(AppCoroutineScope store,
      ClickStreamMetricFactory factory, ClickStreamMetricManager manager,
      ClickStreamMetricAvailabilityUseCase clock, ExpirationValidator config, ServerTimeProvider dispatch) {
    // The module's return value passes through checkNotNullFromProvides, so a null reporter
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideClickStreamMetricUseCase(store, factory, manager, clock, config, dispatch));
  }
}
