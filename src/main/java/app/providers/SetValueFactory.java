package app.providers;

import app.trading.lifecycle.TradingLifecycleObserver;
import app.trading.lifecycle.TradingLifecycleObserverSet;

import java.util.Set;

/**
 * Wraps the provided observer set in a TradingLifecycleObserverSet, fetching the set again on each
 * get.
 */
public final class SetValueFactory implements Providers.Factory2<TradingLifecycleObserverSet> {
  private final Providers.Provider<Set<TradingLifecycleObserver>> setProvider;

  private SetValueFactory(Providers.Provider<Set<TradingLifecycleObserver>> setProvider) {
    this.setProvider = setProvider;
  }

  public static SetValueFactory create(Providers.Provider<Set<TradingLifecycleObserver>> setProvider) {
    return new SetValueFactory(setProvider);
  }

  /**
   * This is static so an existing set can be wrapped without a provider.
   */
  public static TradingLifecycleObserverSet provideInstance(Set<TradingLifecycleObserver> observers) {
    return Providers.Wrappers.checkNotNull(TradingFactories.instance.createObserverSet(observers));
  }

  @Override
  public TradingLifecycleObserverSet get() {
    return provideInstance(this.setProvider.get());
  }
}
