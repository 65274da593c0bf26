/*
 * Adapts a CalendarModule to the CalendarViewModel.Factory interface: create forwards each news
 * type to the module's present, and providerOf wraps one such adapter in an InstanceFactory.
 */
package E8y1hj8mPlafT4Fz65HTbLueOf;

import app.calendar.CalendarNewsType;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


public final class CalendarServiceProvider implements CalendarViewModel.Factory {
  private final CalendarModule module;

  CalendarServiceProvider(CalendarModule module) {
    this.module = module;
  }

  public static Provider<CalendarViewModel.Factory> providerOf(CalendarModule module) {
    return InstanceFactory.create(new CalendarServiceProvider(module));
  }

  @Override
  public CalendarViewModel create(CalendarNewsType newsType) {
    return module.present(newsType);
  }
}
