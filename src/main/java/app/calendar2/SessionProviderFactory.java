/*
 * Lets callers create a CalendarEntityDetailsViewModel from only an event id and a news type; the
 * wrapped component supplies everything else.
 */
package app.calendar2;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.calendar.CalendarNewsType;

// Assisted factory that hands view model creation over to CalendarEntityComponent.
public final class SessionProviderFactory implements CalendarEntityDetailsViewModel.Factory {
    private final CalendarEntityComponent module;

    SessionProviderFactory(CalendarEntityComponent component_Module) {
        this.module = component_Module;
    }

    /**
     * InstanceFactory holds one SessionProviderFactory, so every get() on the returned Provider
     * gives back that same factory.
     */
    public static Provider<CalendarEntityDetailsViewModel.Factory> createFactoryProvider(CalendarEntityComponent component_Module) {
        return InstanceFactory.create(new SessionProviderFactory(component_Module));
    }

    @Override
    public CalendarEntityDetailsViewModel create(String str, CalendarNewsType calendarNewsType) {
        // Passes both arguments unchanged, in the same order.
        return this.module.provideEntity(str, calendarNewsType);
    }
}
