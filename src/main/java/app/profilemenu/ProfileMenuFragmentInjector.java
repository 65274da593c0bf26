/*
 * Fills a ProfileMenuFragment's viewModelFactoryProvider field. injectMembers fetches a
 * ViewModelFactoryHolder from the stored provider on each call and hands it to the static
 * injectFragment, which makes the assignment.
 */
package app.profilemenu;


import com.mimenex.trading.modules.dashboard.profileMenu.ProfileMenuFragment;

import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileMenuFragmentInjector implements MembersInjector<ProfileMenuFragment> {
    private final Provider<ViewModelFactoryHolder> viewModelFactoryProvider;

    public ProfileMenuFragmentInjector(Provider<ViewModelFactoryHolder> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ProfileMenuFragment instance) {
        injectFragment(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, replacing any earlier value without a null check.
     */
    public static void injectFragment(ProfileMenuFragment fragment, ViewModelFactoryHolder factoryHolder) {
        fragment.viewModelFactoryProvider = factoryHolder;
    }
}
