package profilestatus.main;


import viewmodel.factory.ViewModelFactoryHolder;

import com.mimenex.trading.modules.profile.status.main.ProfileStatusFragment;
import dagger.MembersInjector;

public final class ProfileStatusFragmentInjector implements MembersInjector<ProfileStatusFragment> {
	public static void inject(ProfileStatusFragment instance,
			ViewModelFactoryHolder viewModelFactoryHolder) {
		// Written from another package, so the fragment's field has to stay public.
		instance.viewModelFactoryProvider = viewModelFactoryHolder;
	}
}
