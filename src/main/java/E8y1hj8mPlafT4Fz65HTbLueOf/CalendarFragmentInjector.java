/*
 * Assigns the given ViewModelFactoryHolder to the CalendarFragment's viewModelFactoryProvider
 * field through a single static method.
 */
package E8y1hj8mPlafT4Fz65HTbLueOf;

import com.mimenex.trading.modules.calendar.main.CalendarFragment;


import viewmodel.factory.ViewModelFactoryHolder;
import dagger.MembersInjector;

public final class CalendarFragmentInjector {
  public static void injectViewModelFactoryHolder(CalendarFragment fragment,
      ViewModelFactoryHolder viewModelFactoryHolder) {
    fragment.viewModelFactoryProvider = viewModelFactoryHolder;
  }
}
