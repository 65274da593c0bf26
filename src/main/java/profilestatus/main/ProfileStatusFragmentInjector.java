/*
 * Sets the fragment's view model factory field from a provider; injectMembers resolves the
 * provider on each call and delegates to the static inject, which assigns the given holder
 * directly.
 */
package profilestatus.main;


import viewmodel.factory.ViewModelFactoryHolder;

import com.mimenex.trading.modules.profile.status.main.ProfileStatusFragment;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileStatusFragmentInjector implements MembersInjector<ProfileStatusFragment> {
	private final Provider<ViewModelFactoryHolder> viewModelFactoryProvider;

	public ProfileStatusFragmentInjector(Provider<ViewModelFactoryHolder> viewModelFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	@Override
	public void injectMembers(ProfileStatusFragment instance) {
		inject(instance, viewModelFactoryProvider.get());
	}

	public static void inject(ProfileStatusFragment instance,
			ViewModelFactoryHolder viewModelFactoryHolder) {
		// The field is written directly, which compiles only because it is visible from this
		// package.
		instance.viewModelFactoryProvider = viewModelFactoryHolder;
	}
}
