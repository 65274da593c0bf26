package app.clickstream.di;

import kotlinx.coroutines.CoroutineScope;

import app.core2.TimeModels.TimeService;

import com.mimenex.trading.modules.clickstream.metric.ActiveSessionMetricProducer;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamClock;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricDispatcher;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamSessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Needs a ClickStreamMetricDispatcher provider, the type ClickstreamMetricDispatcherFactory
 * produces. The graph must bind that type before this producer can be built.
 */
public final class ClickstreamEventFactory implements Factory<ActiveSessionMetricProducer> {
  private final Provider<CoroutineScope> storeProvider;

  private final Provider<ClickStreamClock> clockProvider;

  private final Provider<ClickStreamMetricDispatcher> sessionProvider;

  private final Provider<ClickStreamSessionStore> eventStoreProvider;

  private final Provider<TimeService> configProvider;

  private ClickstreamEventFactory(Provider<CoroutineScope> storeProvider,
      Provider<ClickStreamClock> clockProvider,
      Provider<ClickStreamMetricDispatcher> sessionProvider,
      Provider<ClickStreamSessionStore> eventStoreProvider,
      Provider<TimeService> configProvider) {
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ActiveSessionMetricProducer get() {
    // Each call resolves all five providers, so a failure while building the dispatcher shows up
    // here.
    return provideActiveSessionMetricProducer(storeProvider.get(), clockProvider.get(), sessionProvider.get(), eventStoreProvider.get(), configProvider.get());
  }

  public static ClickstreamEventFactory create(Provider<CoroutineScope> storeProvider,
      Provider<ClickStreamClock> clockProvider,
      Provider<ClickStreamMetricDispatcher> sessionProvider,
      Provider<ClickStreamSessionStore> eventStoreProvider,
      Provider<TimeService> configProvider) {
    return new ClickstreamEventFactory(storeProvider, clockProvider, sessionProvider, eventStoreProvider, configProvider);
  }

  /**
   * Arguments reach provideClickStreamMetricTracker by position: store, clock, dispatcher, session
   * store, time service. A null result from the module throws instead of being injected.
   */
  public static ActiveSessionMetricProducer provideActiveSessionMetricProducer(
      CoroutineScope store, ClickStreamClock clock, ClickStreamMetricDispatcher session,
      ClickStreamSessionStore event, TimeService config) {
    return Preconditions.checkNotNullFromProvides(ClickstreamModule.instance.provideClickStreamMetricTracker(store, clock, session, event, config));
  }
}
