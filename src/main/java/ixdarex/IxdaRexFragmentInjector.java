/*
 * Assigns the given ViewModelFactoryHolder to an IxdaRexFragment's viewModelFactoryProvider field,
 * replacing any earlier value.
 */
package ixdarex;


import com.mimenex.trading.modules.cyraZo.info.IxdaRexFragment;

import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;

public final class IxdaRexFragmentInjector {

    public static void injectFragment(IxdaRexFragment fragment, ViewModelFactoryHolder factoryHolder) {
        fragment.viewModelFactoryProvider = factoryHolder;
    }
}
