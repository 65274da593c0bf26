package profilestatus.main;

import injection.MembersInjector;

import viewmodel.factory.ViewModelFactoryHolder;

import com.mimenex.trading.modules.profile.status.main.ProfileStatusFragment;

public final class ProfileStatusFragmentInjector implements MembersInjector<ProfileStatusFragment> {
	public static void inject(ProfileStatusFragment instance,
			ViewModelFactoryHolder viewModelFactoryHolder) {
		// Written from another package, so the fragment's field has to stay public.
		instance.viewModelFactoryProvider = viewModelFactoryHolder;
	}
}
