package app.profilemenu;


import com.mimenex.trading.modules.dashboard.profileMenu.ProfileMenuFragment;

import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;

public final class ProfileMenuFragmentInjector implements MembersInjector<ProfileMenuFragment> {

    /**
     * Replaces any holder already set on the fragment; null is stored without a check.
     */
    public static void injectFragment(ProfileMenuFragment fragment, ViewModelFactoryHolder factoryHolder) {
        fragment.viewModelFactoryProvider = factoryHolder;
    }
}
