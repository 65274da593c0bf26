/*
 * Sets the view model factory holder on a CalendarEntityDetailsFragment by writing its field
 * directly.
 */
package app.calendar2;


import com.mimenex.trading.modules.calendar.entityDetails.CalendarEntityDetailsFragment;

import viewmodel.factory.ViewModelFactoryHolder;

public final class CalendarEntityDetailsFragmentMembersInjector {
    public static void injectMembers(CalendarEntityDetailsFragment instance, ViewModelFactoryHolder viewModelFactoryProvider) {
        instance.viewModelFactoryProvider = viewModelFactoryProvider;
    }
}
