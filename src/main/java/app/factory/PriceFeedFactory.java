package app.factory;

import app.auth.popup.AuthCallbacks;
import app.misarex.restriction.TradingTools;
import deals.meta.DealsMetaGroupRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a DealsMetaGroupRepository through DealsComponentFactory.instance from five providers.
 * The factory keeps no built instance, so nothing is shared between get() calls.
 */
public final class PriceFeedFactory implements Factory<DealsMetaGroupRepository> {
  private final Provider<AuthCallbacks.AssetSelector> rateProvider;
  private final Provider<TradingTools.MisaRexAvailability> pairProvider;
  private final Provider<AccountManager> sessionProvider;
  private final Provider<CashierHelpers.PaymentAvailabilityConfig> tickerProvider;
  private final Provider<ReviewerMode.ReviewerModeChecker> timeProvider;

  private PriceFeedFactory(Provider<AuthCallbacks.AssetSelector> rateProvider, Provider<TradingTools.MisaRexAvailability> pairProvider, Provider<AccountManager> sessionProvider, Provider<CashierHelpers.PaymentAvailabilityConfig> tickerProvider, Provider<ReviewerMode.ReviewerModeChecker> timeProvider) {
    this.rateProvider = rateProvider;
    this.pairProvider = pairProvider;
    this.sessionProvider = sessionProvider;
    this.tickerProvider = tickerProvider;
    this.timeProvider = timeProvider;
  }

  /**
   * Construction goes only through here because the constructor is private. The providers are
   * stored as given, and none is asked for a value until get().
   */
  public static PriceFeedFactory create(Provider<AuthCallbacks.AssetSelector> rateProvider, Provider<TradingTools.MisaRexAvailability> pairProvider, Provider<AccountManager> sessionProvider, Provider<CashierHelpers.PaymentAvailabilityConfig> tickerProvider, Provider<ReviewerMode.ReviewerModeChecker> timeProvider) {
    return new PriceFeedFactory(rateProvider, pairProvider, sessionProvider, tickerProvider, timeProvider);
  }

  public static DealsMetaGroupRepository provide(AuthCallbacks.AssetSelector rateProvider, TradingTools.MisaRexAvailability pairProvider, AccountManager sessionProvider, CashierHelpers.PaymentAvailabilityConfig tickerProvider, ReviewerMode.ReviewerModeChecker timeProvider) {
    // Arguments reach createReviewerTabsController by position, so this order must keep matching
    // that method's parameters. The result goes through checkNotNull before it is returned.
    return Preconditions.checkNotNull(DealsComponentFactory.instance.createReviewerTabsController(rateProvider, pairProvider, sessionProvider, tickerProvider, timeProvider));
  }

  @Override
  public DealsMetaGroupRepository get() {
    // Every call resolves all five providers again, in field order, and builds anew.
    return provide(rateProvider.get(), pairProvider.get(), sessionProvider.get(), tickerProvider.get(), timeProvider.get());
  }
}
