/*
 * Writes the given holder straight into the fragment's viewModelFactoryProvider field, touching
 * nothing else on the fragment.
 */
package cashback.flow;


import com.mimenex.trading.modules.cashback.main.CashbackFragment;

import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;

public final class CashbackFragmentInjector {

    public static void injectFragment(CashbackFragment instance, ViewModelFactoryHolder viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
