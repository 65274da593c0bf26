/*
 * Sets the viewModelFactoryProvider field of an AppearanceFragment to the given
 * ViewModelFactoryHolder, so the fragment can use the holder once this has run.
 */
package app.appearance;

import com.mimenex.trading.modules.appearance.AppearanceFragment;


import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;

public final class AppearanceFragmentMembersInjector {

    public static void injectFragmentField(AppearanceFragment spec,
                                           ViewModelFactoryHolder delegate) {
        spec.viewModelFactoryProvider = delegate;
    }
}
