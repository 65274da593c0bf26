/*
 * Builds ProfileStatusViewModel instances for the dagger framework from ten providers, one per
 * constructor argument. create only stores the providers. Each later get call asks every provider
 * for a value and passes the ten results to newInstance, which calls the constructor. Providers
 * are matched to arguments by position, not by field name, so a field's name does not tell which
 * type it provides.
 */
package profilestatus.main;

import app.cashback.CashbackProvider;
import app.cashier.CashierLauncher;
import app.payments2.PaymentAvailability;
import app.profile.UserProfileManager;
import app.profile.status2.ProfileStatusViewMapper;
import app.sheet.SheetController;
import app.status.StatusCalculator;
import app.status.StatusViewModel;
import app.status.TradingAccessGate;

import com.mimenex.trading.common.analitycs.ProfileStatusAnalytics;
import dagger.internal.Factory;
import dagger.internal.Provider;


/**
 * Each get returns a new view model, since newInstance always calls the constructor.
 */
public final class PresenterFactory implements Factory<ProfileStatusViewModel> {
  private final Provider<ProfileStatusViewMapper> stateProvider;

  private final Provider<UserProfileManager> profileProvider;

  private final Provider<PaymentAvailability> eventBusProvider;

  private final Provider<TradingAccessGate> userProvider;

  private final Provider<StatusViewModel> repositoryProvider;

  private final Provider<StatusCalculator> initializerProvider;

  private final Provider<CashbackProvider> tradingProvider;

  private final Provider<CashierLauncher> analyticsProvider;

  private final Provider<SheetController> executorProvider;

  private final Provider<ProfileStatusAnalytics> loggerProvider;

  /**
   * Private, so instances come only through create; no provider is queried here, so building the
   * factory triggers no dependency creation.
   */
  private PresenterFactory(Provider<ProfileStatusViewMapper> stateProvider,
      Provider<UserProfileManager> profileProvider,
      Provider<PaymentAvailability> eventBusProvider, Provider<TradingAccessGate> userProvider,
      Provider<StatusViewModel> repositoryProvider,
      Provider<StatusCalculator> initializerProvider,
      Provider<CashbackProvider> tradingProvider, Provider<CashierLauncher> analyticsProvider,
      Provider<SheetController> executorProvider,
      Provider<ProfileStatusAnalytics> loggerProvider) {
    this.stateProvider = stateProvider;
    this.profileProvider = profileProvider;
    this.eventBusProvider = eventBusProvider;
    this.userProvider = userProvider;
    this.repositoryProvider = repositoryProvider;
    this.initializerProvider = initializerProvider;
    this.tradingProvider = tradingProvider;
    this.analyticsProvider = analyticsProvider;
    this.executorProvider = executorProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static PresenterFactory create(
      Provider<ProfileStatusViewMapper> stateProvider,
      Provider<UserProfileManager> profileProvider,
      Provider<PaymentAvailability> eventBusProvider, Provider<TradingAccessGate> userProvider,
      Provider<StatusViewModel> repositoryProvider,
      Provider<StatusCalculator> initializerProvider,
      Provider<CashbackProvider> tradingProvider, Provider<CashierLauncher> analyticsProvider,
      Provider<SheetController> executorProvider,
      Provider<ProfileStatusAnalytics> loggerProvider) {
    return new PresenterFactory(stateProvider, profileProvider, eventBusProvider, userProvider, repositoryProvider, initializerProvider, tradingProvider, analyticsProvider, executorProvider, loggerProvider);
  }

  /**
   * Usable without providers when the values are already at hand; since all ten parameter types
   * differ, swapping two arguments in a call fails to compile rather than mixing dependencies.
   */
  public static ProfileStatusViewModel newInstance(ProfileStatusViewMapper state,
      UserProfileManager profile, PaymentAvailability eventBus, TradingAccessGate user,
      StatusViewModel repository, StatusCalculator initializer, CashbackProvider trading,
      CashierLauncher analytics, SheetController executor, ProfileStatusAnalytics logger) {
    return new ProfileStatusViewModel(state, profile, eventBus, user, repository, initializer, trading, analytics, executor, logger);
  }

  @Override
  public ProfileStatusViewModel get() {
    // Resolves all ten providers on every call, in argument order, so whether a dependency is
    // shared or fresh is decided by that provider's own scoping.
    return newInstance(stateProvider.get(), profileProvider.get(), eventBusProvider.get(), userProvider.get(), repositoryProvider.get(), initializerProvider.get(), tradingProvider.get(), analyticsProvider.get(), executorProvider.get(), loggerProvider.get());
  }
}
