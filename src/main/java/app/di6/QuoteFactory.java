package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DepositProposalEvents from a single AnalyticsTracker2. Despite its name, timeProvider
 * carries that tracker.
 */
public final class QuoteFactory implements Factory<com.mimenex.trading.common.analitycs.DepositProposalEvents> {
  private final Provider<com.mimenex.trading.common.analitycs.AnalyticsTracker2> timeProvider;

  private QuoteFactory(Provider<com.mimenex.trading.common.analitycs.AnalyticsTracker2> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public com.mimenex.trading.common.analitycs.DepositProposalEvents get() {
    // The tracker is fetched on every call, so each get() reaches the module afresh.
    return proxyProvide(timeProvider.get());
  }

  public static QuoteFactory create(Provider<com.mimenex.trading.common.analitycs.AnalyticsTracker2> timeProvider) {
    return new QuoteFactory(timeProvider);
  }

  public static com.mimenex.trading.common.analitycs.DepositProposalEvents proxyProvide(com.mimenex.trading.common.analitycs.AnalyticsTracker2 analyticsTracker) {
    return Preconditions.evWq7ToOEBINw(AppDependencies.instance.provideDepositProposalEvents(analyticsTracker));
  }
}
