/*
 * Assigns the view-model factory holder directly to the fragment's field, so that field must be
 * accessible from this package.
 */
package app.settings;


import com.mimenex.trading.modules.dashboard.settings.SettingsFragment;

import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;

public final class SettingsFragmentMembersInjector {
  public static void injectDependency(SettingsFragment instance,
      ViewModelFactoryHolder viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
