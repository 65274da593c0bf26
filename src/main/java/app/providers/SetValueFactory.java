/*
 * Wraps a set of TradingLifecycleObserver instances in a TradingLifecycleObserverSet: get()
 * fetches the set from its provider, and provideInstance hands it to
 * TradingFactories.Companion.createTradingLifecycle.
 */
package app.providers;

import app.trading.lifecycle.TradingLifecycleObserver;
import app.trading.lifecycle.TradingLifecycleObserverSet;

import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetValueFactory implements Factory<TradingLifecycleObserverSet> {
  private final Provider<Set<TradingLifecycleObserver>> setProvider;

  private SetValueFactory(Provider<Set<TradingLifecycleObserver>> setProvider) {
    this.setProvider = setProvider;
  }

  public static SetValueFactory create(Provider<Set<TradingLifecycleObserver>> setProvider) {
    return new SetValueFactory(setProvider);
  }

  public static TradingLifecycleObserverSet provideInstance(Set<TradingLifecycleObserver> observers) {
    // A null return is rejected with a NullPointerException; an empty set is passed on unchanged.
    return Preconditions.checkNotNull(TradingFactories.Companion.createTradingLifecycle(observers));
  }

  @Override
  public TradingLifecycleObserverSet get() {
    return provideInstance(this.setProvider.get());
  }
}
