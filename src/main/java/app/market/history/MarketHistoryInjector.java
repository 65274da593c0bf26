/*
 * Dagger members injector for MarketHistoryFragment that sets the fragment's view model factory
 * field. injectMembers takes the holder from the provider and hands it to injectHistory, which can
 * also be called directly with a holder.
 */
package app.market.history;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.mimenex.trading.modules.market.history.MarketHistoryFragment;
import viewmodel.factory.ViewModelFactoryHolder;

public final class MarketHistoryInjector implements MembersInjector<MarketHistoryFragment> {
  private final Provider<ViewModelFactoryHolder> viewModelFactoryProvider;

  private MarketHistoryInjector(Provider<ViewModelFactoryHolder> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MarketHistoryFragment instance) {
    injectHistory(instance, viewModelFactoryProvider.get());
  }

  public static void injectHistory(MarketHistoryFragment instance, ViewModelFactoryHolder viewModelFactory) {
    // Plain field write with no null check, so it overwrites whatever value the fragment already
    // held.
    instance.viewModelFactoryProvider = viewModelFactory;
  }
}
