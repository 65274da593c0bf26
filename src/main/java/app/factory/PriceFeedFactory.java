/*
 * Supplies a DealsMetaGroupRepository to Dagger by passing five resolved dependencies to
 * DealsComponentFactory.INSTANCE.createReviewerTabsController. create stores the providers, and
 * get resolves each one on demand and calls the static provide, which throws NullPointerException
 * if the component factory yields null.
 */
package app.factory;

import deals.meta.DealsMetaGroupRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments2.PaymentAvailabilityConfig;
import app.reviewmode.ReviewerModeChecker;
import app.misarex.restriction.MisaRexAvailability;
import app.auth.popup.TabManager;
import RenbeTo.AccountManager;

/**
 * Each field holds a provider of its declared type, in the same order that the constructor,
 * provide and get pass them.
 */
public final class PriceFeedFactory implements Factory<DealsMetaGroupRepository> {
  private final Provider<TabManager> rateProvider;
  private final Provider<MisaRexAvailability> pairProvider;
  private final Provider<AccountManager> sessionProvider;
  private final Provider<PaymentAvailabilityConfig> tickerProvider;
  private final Provider<ReviewerModeChecker> timeProvider;

  private PriceFeedFactory(Provider<TabManager> rateProvider, Provider<MisaRexAvailability> pairProvider, Provider<AccountManager> sessionProvider, Provider<PaymentAvailabilityConfig> tickerProvider, Provider<ReviewerModeChecker> timeProvider) {
    this.rateProvider = rateProvider;
    this.pairProvider = pairProvider;
    this.sessionProvider = sessionProvider;
    this.tickerProvider = tickerProvider;
    this.timeProvider = timeProvider;
  }

  public static PriceFeedFactory create(Provider<TabManager> rateProvider, Provider<MisaRexAvailability> pairProvider, Provider<AccountManager> sessionProvider, Provider<PaymentAvailabilityConfig> tickerProvider, Provider<ReviewerModeChecker> timeProvider) {
    return new PriceFeedFactory(rateProvider, pairProvider, sessionProvider, tickerProvider, timeProvider);
  }

  /**
   * Usable without a factory instance when the five dependencies are already in hand; the result
   * is never returned as null.
   */
  public static DealsMetaGroupRepository provide(TabManager rateProvider, MisaRexAvailability pairProvider, AccountManager sessionProvider, PaymentAvailabilityConfig tickerProvider, ReviewerModeChecker timeProvider) {
    return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createReviewerTabsController(rateProvider, pairProvider, sessionProvider, tickerProvider, timeProvider));
  }

  @Override
  public DealsMetaGroupRepository get() {
    // Resolves the tab manager, availability, account manager, payment config and reviewer checker
    // left to right, then delegates, so a provider that throws stops the later ones from being
    // asked.
    return provide(rateProvider.get(), pairProvider.get(), sessionProvider.get(), tickerProvider.get(), timeProvider.get());
  }
}
