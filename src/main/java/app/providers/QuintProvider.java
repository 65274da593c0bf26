/*
 * Dagger factory for SheetController with five inputs: a CoroutineScope, FeatureFlags, a
 * ConnectionManager, a PaymentGroupsCache and a BriroNiaAvailabilityChecker. get resolves all five
 * providers, and newInstance hands them to TradingFactories.Companion.createCashierSelection. That
 * method is reached through the Kotlin companion object rather than through an INSTANCE singleton.
 */
package app.providers;

import cashier.ConnectionManager;
import app.cashier.country.SheetController;
import app.payments.PaymentGroupsCache;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.flags.FeatureFlags;
import brironia.availability.BriroNiaAvailabilityChecker;

public final class QuintProvider implements Factory<SheetController> {
  private final Provider<CoroutineScope> androidMainScopeProvider;

  private final Provider<FeatureFlags> featureToggleProvider;

  private final Provider<ConnectionManager> cashierCountrySyncProvider;

  private final Provider<PaymentGroupsCache> paymentGroupsCacheProvider;

  private final Provider<BriroNiaAvailabilityChecker> briroNiaAvailabilityCheckerProvider;

  /**
   * Kept private so construction goes through create, which takes the same five providers in the
   * same order.
   */
  private QuintProvider(Provider<CoroutineScope> androidMainScopeProvider,
      Provider<FeatureFlags> featureToggleProvider,
      Provider<ConnectionManager> cashierCountrySyncProvider,
      Provider<PaymentGroupsCache> paymentGroupsCacheProvider,
      Provider<BriroNiaAvailabilityChecker> briroNiaAvailabilityCheckerProvider) {
    this.androidMainScopeProvider = androidMainScopeProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.cashierCountrySyncProvider = cashierCountrySyncProvider;
    this.paymentGroupsCacheProvider = paymentGroupsCacheProvider;
    this.briroNiaAvailabilityCheckerProvider = briroNiaAvailabilityCheckerProvider;
  }

  @Override
  public SheetController get() {
    // Each get call evaluates the five providers left to right and builds a new controller through
    // the factory method. If any provider throws, the later ones are not reached and no controller
    // is made.
    return newInstance(androidMainScopeProvider.get(), featureToggleProvider.get(), cashierCountrySyncProvider.get(), paymentGroupsCacheProvider.get(), briroNiaAvailabilityCheckerProvider.get());
  }

  public static QuintProvider create(Provider<CoroutineScope> androidMainScopeProvider,
      Provider<FeatureFlags> featureToggleProvider,
      Provider<ConnectionManager> cashierCountrySyncProvider,
      Provider<PaymentGroupsCache> paymentGroupsCacheProvider,
      Provider<BriroNiaAvailabilityChecker> briroNiaAvailabilityCheckerProvider) {
    return new QuintProvider(androidMainScopeProvider, featureToggleProvider, cashierCountrySyncProvider, paymentGroupsCacheProvider, briroNiaAvailabilityCheckerProvider);
  }

  public static SheetController newInstance(CoroutineScope androidMainScope,
      FeatureFlags featureToggle, ConnectionManager cashierCountrySync,
      PaymentGroupsCache paymentGroupsCache,
      BriroNiaAvailabilityChecker briroNiaAvailabilityChecker) {
    // checkNotNullFromProvides throws NullPointerException if createCashierSelection returns null,
    // so a SheetController from this factory is never null.
    return Preconditions.checkNotNullFromProvides(TradingFactories.Companion.createCashierSelection(androidMainScope, featureToggle, cashierCountrySync, paymentGroupsCache, briroNiaAvailabilityChecker));
  }
}
