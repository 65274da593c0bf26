/*
 * Supplies a BlitzDealTracker to the injection graph by holding seven providers and, on each
 * get(), resolving all of them and forwarding the values to
 * DealsFactory.INSTANCE.createActiveDealsUseCase. One input is a TabManager, the same type
 * FiveInputFactory produces. The factory is built only through the static create().
 * provideInstance() lets code with ready values bypass the providers.
 */
package app.providers;

import RenbeTo.AccountManager;
import app.deals.filter.DealMatcher;
import app.deals.timer.BlitzDealTracker;
import deals.DealsController;
import app.deals.DealsViewModel;
import DorlaTor.ExpirationOptionSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class SevenInputFactory
    implements Factory<BlitzDealTracker> {

  /**
   * Provider order matches both the constructor parameters and the createActiveDealsUseCase
   * arguments. All seven types differ, so putting a value in the wrong slot fails to compile
   * instead of passing the wrong dependency.
   */
  private final Provider<CoroutineScope> firstProvider;
  private final Provider<app.auth.popup.TabManager> secondProvider;
  private final Provider<DealsController> thirdProvider;
  private final Provider<DealsViewModel> fourthProvider;
  private final Provider<DealMatcher> fifthProvider;
  private final Provider<ExpirationOptionSource> sixthProvider;
  private final Provider<AccountManager> seventhProvider;

  private SevenInputFactory(
      Provider<CoroutineScope> firstProvider,
      Provider<app.auth.popup.TabManager> secondProvider,
      Provider<DealsController> thirdProvider,
      Provider<DealsViewModel> fourthProvider,
      Provider<DealMatcher> fifthProvider,
      Provider<ExpirationOptionSource> sixthProvider,
      Provider<AccountManager> seventhProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  public static SevenInputFactory create(
      Provider<CoroutineScope> firstProvider,
      Provider<app.auth.popup.TabManager> secondProvider,
      Provider<DealsController> thirdProvider,
      Provider<DealsViewModel> fourthProvider,
      Provider<DealMatcher> fifthProvider,
      Provider<ExpirationOptionSource> sixthProvider,
      Provider<AccountManager> seventhProvider) {
    return new SevenInputFactory(
        firstProvider,
        secondProvider,
        thirdProvider,
        fourthProvider,
        fifthProvider,
        sixthProvider,
        seventhProvider);
  }

  public static BlitzDealTracker provideInstance(
      CoroutineScope appScope,
      app.auth.popup.TabManager tabManager,
      DealsController dealsController,
      DealsViewModel dealsViewModel,
      DealMatcher dealMatcher,
      ExpirationOptionSource currentOptionType,
      AccountManager accountTypeManager) {
    // The seven values are forwarded unchanged in parameter order. A null tracker from the factory
    // object raises a NullPointerException here rather than reaching the injection site.
    return Preconditions.<BlitzDealTracker>checkNotNullFromProvides(
        DealsFactory.INSTANCE.createActiveDealsUseCase(
            appScope,
            tabManager,
            dealsController,
            dealsViewModel,
            dealMatcher,
            currentOptionType,
            accountTypeManager));
  }

  @Override
  public BlitzDealTracker get() {
    // Every call performs seven provider lookups, in first-to-seventh order, and this class keeps
    // no result between calls.
    return provideInstance(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get(),
        fourthProvider.get(),
        fifthProvider.get(),
        sixthProvider.get(),
        seventhProvider.get());
  }
}
