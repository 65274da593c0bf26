/*
 * Sets an assets fragment's view-model factory holder by assigning its field directly; the
 * injector itself keeps no state.
 */
package app.assets;


import com.mimenex.trading.modules.trading.assets.AssetsFragment;

import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;

public final class AssetsFragmentInjector {

    public static void injectViewModelFactory(AssetsFragment instance, ViewModelFactoryHolder viewModelFactoryHolder) {
        instance.viewModelFactoryProvider = viewModelFactoryHolder;
    }
}
