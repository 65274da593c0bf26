package app.providers;

import app.currency.CurrencyManager;
import app.providers.HelpCenterStatusUseCase;
import app.profile.UserProfileManager;
import com.mimenex.trading.common.analitycs.AnalyticsTracker2;
import com.mimenex.trading.common.analitycs.PaymentAnalytics;

/**
 * Each get() resolves all four providers and calls the analytics module again. Nothing is cached
 * in this class.
 */
public final class AnalyticsFactory3 implements Providers.Factory2<PaymentAnalytics> {
  private final Providers.Provider<CurrencyManager> userProvider;

  private final Providers.Provider<AnalyticsTracker2> deviceProvider;

  private final Providers.Provider<UserProfileManager> sessionProvider;

  private final Providers.Provider<HelpCenterStatusUseCase> clockProvider;

  private AnalyticsFactory3(
      Providers.Provider<CurrencyManager> userProvider,
      Providers.Provider<AnalyticsTracker2> deviceProvider,
      Providers.Provider<UserProfileManager> sessionProvider,
      Providers.Provider<HelpCenterStatusUseCase> clockProvider) {
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public PaymentAnalytics get() {
    // Arguments are evaluated left to right, so lookups run in field order: user, device, session,
    // clock.
    return provide(
        userProvider.get(), deviceProvider.get(), sessionProvider.get(), clockProvider.get());
  }

  public static AnalyticsFactory3 create(
      Providers.Provider<CurrencyManager> userProvider,
      Providers.Provider<AnalyticsTracker2> deviceProvider,
      Providers.Provider<UserProfileManager> sessionProvider,
      Providers.Provider<HelpCenterStatusUseCase> clockProvider) {
    return new AnalyticsFactory3(userProvider, deviceProvider, sessionProvider, clockProvider);
  }

  /**
   * Shared by get() and direct callers. The parameter order must match
   * createCurrencyProfileAnalytics.
   */
  public static PaymentAnalytics provide(
      CurrencyManager user,
      AnalyticsTracker2 device,
      UserProfileManager session,
      HelpCenterStatusUseCase clock) {
    return Providers.Wrappers.checkNotNull(
        AnalyticsFactory6.instance.createCurrencyProfileAnalytics(user, device, session, clock));
  }
}
