package app.providers;

import accounts.AccountTypeManager;
import app.core2.SystemTimeProvider;
import app.currency.CurrencyManager;
import app.deals.DealsViewModel;
import deposit.DepositProposalManager;
import app.deposit.sheet.DepositSheetFactory;
import app.payments2.PaymentAvailability;
import app.profile2.ProfilePreferences;
import app.providers.RemoteConfigLoader;
import app.session.UserSessionUseCase;
import app.sheet.SheetController;
import app.status.StatusViewModel;

/**
 * Factory for the deposit proposal manager, fed by eleven lazily resolved dependencies.
 */
public final class ApiServiceProvider3 implements ProviderUtils.Factory2<DepositProposalManager> {
  private final ProviderUtils.Provider<RemoteConfigLoader> remoteConfig;

  private final ProviderUtils.Provider<SheetController> sheetController;

  private final ProviderUtils.Provider<PaymentAvailability> paymentAvailability;

  private final ProviderUtils.Provider<DepositSheetFactory> depositSheetFactory;

  private final ProviderUtils.Provider<UserSessionUseCase> userSessionUseCase;

  private final ProviderUtils.Provider<AccountTypeManager> accountManager;

  private final ProviderUtils.Provider<DealsViewModel> dealsViewModel;

  private final ProviderUtils.Provider<CurrencyManager> currencyManager;

  private final ProviderUtils.Provider<ProfilePreferences> profilePreferences;

  private final ProviderUtils.Provider<StatusViewModel> statusViewModel;

  private final ProviderUtils.Provider<SystemTimeProvider> systemTimeProvider;

  /**
   * Private so that create() is the only way to build this factory.
   */
  private ApiServiceProvider3(ProviderUtils.Provider<RemoteConfigLoader> remoteConfig,
      ProviderUtils.Provider<SheetController> sheetController,
      ProviderUtils.Provider<PaymentAvailability> paymentAvailability,
      ProviderUtils.Provider<DepositSheetFactory> depositSheetFactory,
      ProviderUtils.Provider<UserSessionUseCase> userSessionUseCase,
      ProviderUtils.Provider<AccountTypeManager> accountManager,
      ProviderUtils.Provider<DealsViewModel> dealsViewModel,
      ProviderUtils.Provider<CurrencyManager> currencyManager,
      ProviderUtils.Provider<ProfilePreferences> profilePreferences,
      ProviderUtils.Provider<StatusViewModel> statusViewModel,
      ProviderUtils.Provider<SystemTimeProvider> systemTimeProvider) {
    this.remoteConfig = remoteConfig;
    this.sheetController = sheetController;
    this.paymentAvailability = paymentAvailability;
    this.depositSheetFactory = depositSheetFactory;
    this.userSessionUseCase = userSessionUseCase;
    this.accountManager = accountManager;
    this.dealsViewModel = dealsViewModel;
    this.currencyManager = currencyManager;
    this.profilePreferences = profilePreferences;
    this.statusViewModel = statusViewModel;
    this.systemTimeProvider = systemTimeProvider;
  }

  /**
   * Takes providers, not values, so no dependency is resolved until get() is called.
   */
  public static ApiServiceProvider3 create(
      ProviderUtils.Provider<RemoteConfigLoader> remoteConfig,
      ProviderUtils.Provider<SheetController> sheetController,
      ProviderUtils.Provider<PaymentAvailability> paymentAvailability,
      ProviderUtils.Provider<DepositSheetFactory> depositSheetFactory,
      ProviderUtils.Provider<UserSessionUseCase> userSessionUseCase,
      ProviderUtils.Provider<AccountTypeManager> accountManager,
      ProviderUtils.Provider<DealsViewModel> dealsViewModel,
      ProviderUtils.Provider<CurrencyManager> currencyManager,
      ProviderUtils.Provider<ProfilePreferences> profilePreferences,
      ProviderUtils.Provider<StatusViewModel> statusViewModel,
      ProviderUtils.Provider<SystemTimeProvider> systemTimeProvider) {
    // Argument order must match the constructor; every parameter has a distinct type, so a swap
    // fails to compile.
    return new ApiServiceProvider3(remoteConfig, sheetController, paymentAvailability, depositSheetFactory, userSessionUseCase, accountManager, dealsViewModel, currencyManager, profilePreferences, statusViewModel, systemTimeProvider);
  }

  /**
   * Static entry for callers that already hold resolved dependencies.
   */
  public static DepositProposalManager provideDepositProposalManager(
      RemoteConfigLoader remoteConfig, SheetController sheetController,
      PaymentAvailability paymentAvailability, DepositSheetFactory depositSheetFactory,
      UserSessionUseCase userSessionUseCase, AccountTypeManager accountManager,
      DealsViewModel dealsViewModel, CurrencyManager currencyManager,
      ProfilePreferences profilePreferences, StatusViewModel statusViewModel,
      SystemTimeProvider systemTimeProvider) {
    // The module result goes through checkNotNull before being handed out.
    return ProviderUtils.Preconditions.checkNotNull(AppFactoryModule.INSTANCE.createDepositProposalManager(remoteConfig, sheetController, paymentAvailability, depositSheetFactory, userSessionUseCase, accountManager, dealsViewModel, currencyManager, profilePreferences, statusViewModel, systemTimeProvider));
  }

  /**
   * Resolves all eleven providers on every call, left to right, then calls the module again.
   */
  @Override
  public DepositProposalManager get() {
    // Nothing is cached, so each call may build new dependencies and a new manager unless the
    // module or providers reuse them.
    return provideDepositProposalManager(remoteConfig.get(), sheetController.get(), paymentAvailability.get(), depositSheetFactory.get(), userSessionUseCase.get(), accountManager.get(), dealsViewModel.get(), currencyManager.get(), profilePreferences.get(), statusViewModel.get(), systemTimeProvider.get());
  }
}
