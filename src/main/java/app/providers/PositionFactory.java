/*
 * Supplies a DeeplinkScenario for Dagger by combining a TabNavigator, a
 * CalendarAvailabilityUseCase and EconomicCalendarEvents in
 * ScenarioFactory.createCalendarScenario. create() stores the three providers, and get() fetches
 * each one, left to right, and forwards them through the static providePosition. Nothing is
 * memoised between calls.
 */
package app.providers;

import app.calendar.CalendarAvailabilityUseCase;
import com.mimenex.trading.common.analitycs.EconomicCalendarEvents;
import app.deeplink.DeeplinkScenario;
import app.tabs.TabNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Returns the same DeeplinkScenario type as WrappedValueFactory, but calls a different
 * ScenarioFactory method and needs two extra inputs.
 */
public final class PositionFactory implements Factory<DeeplinkScenario> {
  private final Provider<TabNavigator> tabNavigatorProvider;

  private final Provider<CalendarAvailabilityUseCase> calendarAvailabilityUseCaseProvider;

  private final Provider<EconomicCalendarEvents> economicCalendarEventsProvider;

  private PositionFactory(
      Provider<TabNavigator> tabNavigatorProvider,
      Provider<CalendarAvailabilityUseCase> calendarAvailabilityUseCaseProvider,
      Provider<EconomicCalendarEvents> economicCalendarEventsProvider
  ) {
    this.tabNavigatorProvider = tabNavigatorProvider;
    this.calendarAvailabilityUseCaseProvider = calendarAvailabilityUseCaseProvider;
    this.economicCalendarEventsProvider = economicCalendarEventsProvider;
  }

  @Override
  public DeeplinkScenario get() {
    return providePosition(tabNavigatorProvider.get(), calendarAvailabilityUseCaseProvider.get(), economicCalendarEventsProvider.get());
  }

  public static PositionFactory create(Provider<TabNavigator> tabNavigatorProvider,
      Provider<CalendarAvailabilityUseCase> calendarAvailabilityUseCaseProvider,
      Provider<EconomicCalendarEvents> economicCalendarEventsProvider) {
    return new PositionFactory(tabNavigatorProvider, calendarAvailabilityUseCaseProvider, economicCalendarEventsProvider);
  }

  /**
   * A null scenario is rejected with a NullPointerException from checkNotNullFromProvides.
   */
  public static DeeplinkScenario providePosition(TabNavigator tabNavigator,
      CalendarAvailabilityUseCase calendarAvailabilityUseCase,
      EconomicCalendarEvents economicCalendarEvents) {
    return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createCalendarScenario(tabNavigator, calendarAvailabilityUseCase, economicCalendarEvents));
  }
}
