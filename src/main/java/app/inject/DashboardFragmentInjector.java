package app.inject;

import Suppliers.MembersInjector;

import com.mimenex.trading.modules.dashboard.main.DashboardFragment;

import viewmodel.factory.ViewModelFactoryHolder;

public final class DashboardFragmentInjector implements MembersInjector<DashboardFragment> {
  public static void injectController(DashboardFragment instance,
      ViewModelFactoryHolder controller) {
    // DashboardFragment is in another package, so this direct write needs the field to stay
    // public.
    instance.viewModelFactoryProvider = controller;
  }
}
