/*
 * Supplies a PaymentAnalytics for dependency injection. It reads four dependencies from their
 * providers and passes them to ClickStreamMetricMapper.INSTANCE.createCurrencyProfileAnalytics.
 * Callers get the factory through create and then call get, or they call provide directly with
 * values already in hand. Nothing is cached here, so every get repeats both the lookups and the
 * creation call.
 */
package app.providers;

import app.currency.CurrencyManager;
import app.status.StatusViewModel;
import app.profile.UserProfileManager;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.PaymentAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsFactory3 implements Factory<PaymentAnalytics> {
  private final Provider<CurrencyManager> userProvider;

  private final Provider<UserEventCatcher> deviceProvider;

  private final Provider<UserProfileManager> sessionProvider;

  private final Provider<StatusViewModel> clockProvider;

  /**
   * Private, so construction goes through create; the four providers are stored unchanged and are
   * not read until get.
   */
  private AnalyticsFactory3(
      Provider<CurrencyManager> userProvider,
      Provider<UserEventCatcher> deviceProvider,
      Provider<UserProfileManager> sessionProvider,
      Provider<StatusViewModel> clockProvider) {
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public PaymentAnalytics get() {
    // Java evaluates arguments left to right, so on each call the providers are queried in their
    // declaration order.
    return provide(
        userProvider.get(), deviceProvider.get(), sessionProvider.get(), clockProvider.get());
  }

  public static AnalyticsFactory3 create(
      Provider<CurrencyManager> userProvider,
      Provider<UserEventCatcher> deviceProvider,
      Provider<UserProfileManager> sessionProvider,
      Provider<StatusViewModel> clockProvider) {
    return new AnalyticsFactory3(userProvider, deviceProvider, sessionProvider, clockProvider);
  }

  public static PaymentAnalytics provide(
      CurrencyManager user,
      UserEventCatcher device,
      UserProfileManager session,
      StatusViewModel clock) {
    // A null result from the mapper becomes a NullPointerException here and never reaches the
    // caller.
    return Preconditions.checkNotNull(
        ClickStreamMetricMapper.INSTANCE.createCurrencyProfileAnalytics(user, device, session, clock));
  }
}
