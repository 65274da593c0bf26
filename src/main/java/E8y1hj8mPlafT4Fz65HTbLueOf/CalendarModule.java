/*
 * Builds a CalendarViewModel for a given news type. The static createPresenter constructs one from
 * explicit arguments. An instance made by create holds three providers, and present reads one
 * value from each at call time and passes them, with the type, to createPresenter.
 */
package E8y1hj8mPlafT4Fz65HTbLueOf;

import app.calendar.CalendarNewsType;
import app.calendar.CalendarUnseen;

import app.lanterel.orientation.LanterelScreenOrientationController;
import dagger.internal.Provider;


public final class CalendarModule {
  private final Provider<CalendarUnseen> contextProvider;

  private final Provider<CalendarTypesRepository> dataProvider;

  private final Provider<LanterelScreenOrientationController> serviceProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private CalendarModule(Provider<CalendarUnseen> contextProvider,
      Provider<CalendarTypesRepository> dataProvider,
      Provider<LanterelScreenOrientationController> serviceProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.serviceProvider = serviceProvider;
  }

  public static CalendarModule create(
      Provider<CalendarUnseen> contextProvider,
      Provider<CalendarTypesRepository> dataProvider,
      Provider<LanterelScreenOrientationController> serviceProvider) {
    return new CalendarModule(contextProvider, dataProvider, serviceProvider);
  }

  public static CalendarViewModel createPresenter(CalendarNewsType type, CalendarUnseen context,
      CalendarTypesRepository data, LanterelScreenOrientationController service) {
    return new CalendarViewModel(type, context, data, service);
  }

  /**
   * Each call invokes get on all three providers, so whether view models share these dependencies
   * is decided by what those providers return.
   */
  public CalendarViewModel present(CalendarNewsType type) {
    return createPresenter(type, contextProvider.get(), dataProvider.get(), serviceProvider.get());
  }
}
