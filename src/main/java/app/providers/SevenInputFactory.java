package app.providers;

import accounttype.AccountTypeManager;
import app.deals.filter.DealMatcher;
import app.deals.timer.BlitzDealTracker;
import deals.DealsController;
import app.deals.DealsViewModel;
import optiontype.CurrentOptionTypeUseCase;

/**
 * Builds a BlitzDealTracker from seven dependencies by forwarding them to
 * DealsFactory.instance.createActiveDealsUseCase; this class only resolves and passes them on.
 */
public final class SevenInputFactory
    implements inject.Factory2<BlitzDealTracker> {

  private final inject.Provider<app.providers.AppScope> firstProvider;
  private final inject.Provider<tabmanager.TabManager> secondProvider;
  private final inject.Provider<DealsController> thirdProvider;
  private final inject.Provider<DealsViewModel> fourthProvider;
  private final inject.Provider<DealMatcher> fifthProvider;
  private final inject.Provider<CurrentOptionTypeUseCase> sixthProvider;
  private final inject.Provider<AccountTypeManager> seventhProvider;

  /**
   * Private, so instances come only from create. Each provider is stored as given and is not
   * resolved until get().
   */
  private SevenInputFactory(
      inject.Provider<app.providers.AppScope> firstProvider,
      inject.Provider<tabmanager.TabManager> secondProvider,
      inject.Provider<DealsController> thirdProvider,
      inject.Provider<DealsViewModel> fourthProvider,
      inject.Provider<DealMatcher> fifthProvider,
      inject.Provider<CurrentOptionTypeUseCase> sixthProvider,
      inject.Provider<AccountTypeManager> seventhProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  public static SevenInputFactory create(
      inject.Provider<app.providers.AppScope> firstProvider,
      inject.Provider<tabmanager.TabManager> secondProvider,
      inject.Provider<DealsController> thirdProvider,
      inject.Provider<DealsViewModel> fourthProvider,
      inject.Provider<DealMatcher> fifthProvider,
      inject.Provider<CurrentOptionTypeUseCase> sixthProvider,
      inject.Provider<AccountTypeManager> seventhProvider) {
    return new SevenInputFactory(
        firstProvider,
        secondProvider,
        thirdProvider,
        fourthProvider,
        fifthProvider,
        sixthProvider,
        seventhProvider);
  }

  /**
   * Static so callers that already hold the seven instances can build a tracker without providers.
   * Arguments pass through in the same order createActiveDealsUseCase takes them.
   */
  public static BlitzDealTracker provideInstance(
      app.providers.AppScope appScope,
      tabmanager.TabManager tabManager,
      DealsController dealsController,
      DealsViewModel dealsViewModel,
      DealMatcher dealMatcher,
      CurrentOptionTypeUseCase currentOptionType,
      AccountTypeManager accountTypeManager) {
    return inject.Wrappers.<BlitzDealTracker>wrap(
        DealsFactory.instance.createActiveDealsUseCase(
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
    // Every call resolves all seven providers afresh, first to seventh, before delegating. Nothing
    // is cached in this factory, so any reuse depends on the providers and the delegate.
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
