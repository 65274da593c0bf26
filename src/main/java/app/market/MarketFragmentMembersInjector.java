/*
 * Assigns a ViewModelFactoryHolder to a MarketFragment's viewModelFactoryProvider field, so the
 * fragment receives its factory from outside.
 */
package app.market;


import com.mimenex.trading.modules.market.main.MarketFragment;

import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;

public final class MarketFragmentMembersInjector {
    public static void injectViewModelFactory(MarketFragment instance,
            ViewModelFactoryHolder viewModelFactory) {
        instance.viewModelFactoryProvider = viewModelFactory;
    }
}
