package app.clickstream.di;

import kotlinx.coroutines.CoroutineScope;

import app.core2.TimeModels.TimeService;

import com.mimenex.trading.modules.clickstream.metric.ClickStreamClock;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamEventStore;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricDispatcher;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamSessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import validation.ExpirationValidator;

/**
 * Builds the metric dispatcher through ClickstreamModule. No instance is kept, so every get()
 * resolves all six providers and runs the module method again.
 */
public final class ClickstreamMetricDispatcherFactory implements Factory<ClickStreamMetricDispatcher> {
  private final Provider<CoroutineScope> storeProvider;

  private final Provider<ClickStreamSessionStore> sessionStoreProvider;

  private final Provider<ClickStreamEventStore> eventStoreProvider;

  private final Provider<ClickStreamClock> clockProvider;

  private final Provider<ExpirationValidator> configProvider;

  private final Provider<TimeService> dispatchProvider;

  private ClickstreamMetricDispatcherFactory(Provider<CoroutineScope> storeProvider,
      Provider<ClickStreamSessionStore> sessionStoreProvider,
      Provider<ClickStreamEventStore> eventStoreProvider,
      Provider<ClickStreamClock> clockProvider,
      Provider<ExpirationValidator> configProvider,
      Provider<TimeService> dispatchProvider) {
    this.storeProvider = storeProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.dispatchProvider = dispatchProvider;
  }

  @Override
  public ClickStreamMetricDispatcher get() {
    return provideDispatcher(storeProvider.get(), sessionStoreProvider.get(), eventStoreProvider.get(), clockProvider.get(), configProvider.get(), dispatchProvider.get());
  }

  /**
   * The providers are only stored here. Nothing is resolved until get() is called.
   */
  public static ClickstreamMetricDispatcherFactory create(Provider<CoroutineScope> storeProvider,
      Provider<ClickStreamSessionStore> sessionStoreProvider,
      Provider<ClickStreamEventStore> eventStoreProvider,
      Provider<ClickStreamClock> clockProvider,
      Provider<ExpirationValidator> configProvider,
      Provider<TimeService> dispatchProvider) {
    return new ClickstreamMetricDispatcherFactory(storeProvider, sessionStoreProvider, eventStoreProvider, clockProvider, configProvider, dispatchProvider);
  }

  /**
   * Arguments reach provideClickStreamMetricUseCase by position: store, session store, event
   * store, clock, validator, time service. Any change to that module signature must keep this
   * order.
   */
  public static ClickStreamMetricDispatcher provideDispatcher(CoroutineScope store,
      ClickStreamSessionStore factory, ClickStreamEventStore manager,
      ClickStreamClock clock, ExpirationValidator config, TimeService dispatch) {
    // A null result throws here rather than letting a null dispatcher into the graph.
    return Preconditions.checkNotNullFromProvides(ClickstreamModule.instance.provideClickStreamMetricUseCase(store, factory, manager, clock, config, dispatch));
  }
}
