/*
 * Sets the MarathonFragment's viewModelFactoryProvider field from a ViewModelFactoryHolder through
 * one static call.
 */
package app.marathon2;


import com.mimenex.trading.modules.marathon.main.MarathonFragment;

import viewmodel.factory.ViewModelFactoryHolder;

public final class MarathonFragmentInjector {

    public static void injectFragment(MarathonFragment marathonFragment,
                                      ViewModelFactoryHolder viewModelFactoryHolder) {
        marathonFragment.viewModelFactoryProvider = viewModelFactoryHolder;
    }

}
