/*
 * Supplies CalendarSidebarViewModel instances through Dagger's Factory interface. create stores
 * five Providers, and each get call resolves them and passes the results to createPresenter, which
 * calls the view model constructor. The arguments keep one order in the constructor, create,
 * createPresenter and the view model: state mapper, posts use case, cashier launcher, tab
 * navigator, calendar events.
 */
package app.calendar.sidebar;

import app.cashier.CashierLauncher;
import app.crypto.CryptoStateMapper;
import app.tabs.TabNavigator;

import com.mimenex.trading.common.analitycs.EconomicCalendarEvents;
import dagger.internal.Factory;
import dagger.internal.Provider;


public final class CfdChartPresenterFactoryProvider implements Factory<CalendarSidebarViewModel> {
   private final Provider<CashierLauncher> busProvider;
   private final Provider<EconomicCalendarEvents> analyticsProvider;
   private final Provider<CalendarPostsUseCase> viewProvider;
   private final Provider<TabNavigator> schedulerProvider;
   private final Provider<CryptoStateMapper> stateProvider;

   /**
    * Private, so instances come only from create; each field is set from the parameter of the same
    * name, not by position.
    */
   private CfdChartPresenterFactoryProvider(Provider<CryptoStateMapper> stateProvider, Provider<CalendarPostsUseCase> viewProvider, Provider<CashierLauncher> busProvider, Provider<TabNavigator> schedulerProvider, Provider<EconomicCalendarEvents> analyticsProvider) {
      this.stateProvider = stateProvider;
      this.viewProvider = viewProvider;
      this.busProvider = busProvider;
      this.schedulerProvider = schedulerProvider;
      this.analyticsProvider = analyticsProvider;
   }

   public static CfdChartPresenterFactoryProvider create(Provider<CryptoStateMapper> stateProvider, Provider<CalendarPostsUseCase> viewProvider, Provider<CashierLauncher> busProvider, Provider<TabNavigator> schedulerProvider, Provider<EconomicCalendarEvents> analyticsProvider) {
      return new CfdChartPresenterFactoryProvider(stateProvider, viewProvider, busProvider, schedulerProvider, analyticsProvider);
   }

   /**
    * Static, so a caller that already holds the five dependencies can build the view model without
    * any Provider.
    */
   public static CalendarSidebarViewModel createPresenter(CryptoStateMapper stateMapper, CalendarPostsUseCase connectionManager, CashierLauncher bus, TabNavigator schedulers, EconomicCalendarEvents analytics) {
      return new CalendarSidebarViewModel(stateMapper, connectionManager, bus, schedulers, analytics);
   }

   /**
    * Builds a new view model on every call; nothing is cached here.
    */
   @Override
   public CalendarSidebarViewModel get() {
      return createPresenter(this.stateProvider.get(), this.viewProvider.get(), this.busProvider.get(), this.schedulerProvider.get(), this.analyticsProvider.get());
   }
}
