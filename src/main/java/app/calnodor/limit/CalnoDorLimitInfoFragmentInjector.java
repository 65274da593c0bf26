/*
 * Hands the fragment its view model factory by assigning the given holder to its
 * viewModelFactoryProvider field.
 */
package app.calnodor.limit;


import com.mimenex.trading.models.deals.limit.CalnoDorLimitInfoFragment;

import viewmodel.factory.ViewModelFactoryHolder;

public final class CalnoDorLimitInfoFragmentInjector {
  public static void injectFragment(CalnoDorLimitInfoFragment fragment,
      ViewModelFactoryHolder viewModelFactoryHolder) {
    fragment.viewModelFactoryProvider = viewModelFactoryHolder;
  }
}
