package app.factory;

import app.auth.popup.AuthCallbacks;
import app.misarex.restriction.TradingTools;
import deals.meta.DealsMetaGroupRepository;

/**
 * Builds a DealsMetaGroupRepository through DealsComponentFactory.instance from five providers.
 * The factory keeps no built instance, so nothing is shared between get() calls.
 */
public final class PriceFeedFactory implements ProviderUtils.Factory2<DealsMetaGroupRepository> {
  private final ProviderUtils.Provider<AuthCallbacks.AssetSelector> rateProvider;
  private final ProviderUtils.Provider<TradingTools.MisaRexAvailability> pairProvider;
  private final ProviderUtils.Provider<AccountManager> sessionProvider;
  private final ProviderUtils.Provider<CashierHelpers.PaymentAvailabilityConfig> tickerProvider;
  private final ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> timeProvider;

  private PriceFeedFactory(ProviderUtils.Provider<AuthCallbacks.AssetSelector> rateProvider, ProviderUtils.Provider<TradingTools.MisaRexAvailability> pairProvider, ProviderUtils.Provider<AccountManager> sessionProvider, ProviderUtils.Provider<CashierHelpers.PaymentAvailabilityConfig> tickerProvider, ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> timeProvider) {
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
  public static PriceFeedFactory create(ProviderUtils.Provider<AuthCallbacks.AssetSelector> rateProvider, ProviderUtils.Provider<TradingTools.MisaRexAvailability> pairProvider, ProviderUtils.Provider<AccountManager> sessionProvider, ProviderUtils.Provider<CashierHelpers.PaymentAvailabilityConfig> tickerProvider, ProviderUtils.Provider<ReviewerMode.ReviewerModeChecker> timeProvider) {
    return new PriceFeedFactory(rateProvider, pairProvider, sessionProvider, tickerProvider, timeProvider);
  }

  public static DealsMetaGroupRepository provide(AuthCallbacks.AssetSelector rateProvider, TradingTools.MisaRexAvailability pairProvider, AccountManager sessionProvider, CashierHelpers.PaymentAvailabilityConfig tickerProvider, ReviewerMode.ReviewerModeChecker timeProvider) {
    // Arguments reach createReviewerTabsController by position, so this order must keep matching
    // that method's parameters. The result goes through checkNotNull before it is returned.
    return ProviderUtils.Preconditions.checkNotNull(DealsComponentFactory.instance.createReviewerTabsController(rateProvider, pairProvider, sessionProvider, tickerProvider, timeProvider));
  }

  @Override
  public DealsMetaGroupRepository get() {
    // Every call resolves all five providers again, in field order, and builds anew.
    return provide(rateProvider.get(), pairProvider.get(), sessionProvider.get(), tickerProvider.get(), timeProvider.get());
  }
}
