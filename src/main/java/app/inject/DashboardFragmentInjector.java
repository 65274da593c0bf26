/*
 * Dagger members injector that writes a ViewModelFactoryHolder into a DashboardFragment's
 * viewModelFactoryProvider field.
 */
package app.inject;


import com.mimenex.trading.modules.dashboard.main.DashboardFragment;

import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DashboardFragmentInjector implements MembersInjector<DashboardFragment> {
  private final Provider<ViewModelFactoryHolder> controllerProvider;

  private DashboardFragmentInjector(Provider<ViewModelFactoryHolder> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<ViewModelFactoryHolder> controllerProvider) {
    return new DashboardFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Fetches a holder from the provider on every call, then hands it to the static setter.
    injectController(instance, controllerProvider.get());
  }

  /**
   * Static, so the assignment can be done with a holder already in hand, without an injector
   * instance.
   */
  public static void injectController(DashboardFragment instance,
      ViewModelFactoryHolder controller) {
    instance.viewModelFactoryProvider = controller;
  }
}
