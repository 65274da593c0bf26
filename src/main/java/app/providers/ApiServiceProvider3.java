/*
 * Builds a DepositProposalManager for Dagger from eleven dependencies, each held as a Provider.
 * create only stores the providers and resolves none of them. Each get() resolves all eleven in
 * parameter order and forwards them to provideDepositProposalManager. That method delegates to
 * AppFactoryModule and rejects a null result. The static provide method can also be called
 * directly with ready instances, which skips the providers entirely.
 */
package app.providers;

import RenbeTo.AccountManager;
import app.core2.SystemTimeProvider;
import app.currency.CurrencyManager;
import app.deals.DealsViewModel;
import app.deposit.sheet.DepositProposalManager;
import app.deposit.sheet.DepositSheetFactory;
import app.payments2.PaymentAvailability;
import app.profile2.ProfilePreferences;
import NorraFen.RemoteConfig;
import app.session.UserSessionUseCase;
import app.sheet.SheetController;
import app.status.StatusViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Keeps no built manager, so every get() asks AppFactoryModule again. Whether callers share one
 * manager or get a fresh one depends on that module method, not on this class.
 */
public final class ApiServiceProvider3 implements Factory<DepositProposalManager> {
  /**
   * All eleven providers stay unresolved until get(), so constructing this factory builds none of
   * the dependencies.
   */
  private final Provider<RemoteConfig> remoteConfig;

  private final Provider<SheetController> sheetController;

  private final Provider<PaymentAvailability> paymentAvailability;

  private final Provider<DepositSheetFactory> depositSheetFactory;

  private final Provider<UserSessionUseCase> userSessionUseCase;

  private final Provider<AccountManager> accountManager;

  private final Provider<DealsViewModel> dealsViewModel;

  private final Provider<CurrencyManager> currencyManager;

  private final Provider<ProfilePreferences> profilePreferences;

  private final Provider<StatusViewModel> statusViewModel;

  private final Provider<SystemTimeProvider> systemTimeProvider;

  /**
   * Private, so instances come only through create, which passes the eleven providers in the same
   * order they are declared.
   */
  private ApiServiceProvider3(Provider<RemoteConfig> remoteConfig,
      Provider<SheetController> sheetController,
      Provider<PaymentAvailability> paymentAvailability,
      Provider<DepositSheetFactory> depositSheetFactory,
      Provider<UserSessionUseCase> userSessionUseCase,
      Provider<AccountManager> accountManager,
      Provider<DealsViewModel> dealsViewModel,
      Provider<CurrencyManager> currencyManager,
      Provider<ProfilePreferences> profilePreferences,
      Provider<StatusViewModel> statusViewModel,
      Provider<SystemTimeProvider> systemTimeProvider) {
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

  public static ApiServiceProvider3 create(
      Provider<RemoteConfig> remoteConfig,
      Provider<SheetController> sheetController,
      Provider<PaymentAvailability> paymentAvailability,
      Provider<DepositSheetFactory> depositSheetFactory,
      Provider<UserSessionUseCase> userSessionUseCase,
      Provider<AccountManager> accountManager,
      Provider<DealsViewModel> dealsViewModel,
      Provider<CurrencyManager> currencyManager,
      Provider<ProfilePreferences> profilePreferences,
      Provider<StatusViewModel> statusViewModel,
      Provider<SystemTimeProvider> systemTimeProvider) {
    return new ApiServiceProvider3(remoteConfig, sheetController, paymentAvailability, depositSheetFactory, userSessionUseCase, accountManager, dealsViewModel, currencyManager, profilePreferences, statusViewModel, systemTimeProvider);
  }

  /**
   * Parameter order matches both the get() call and the AppFactoryModule call, and every argument
   * is forwarded unchanged.
   */
  public static DepositProposalManager provideDepositProposalManager(
      RemoteConfig remoteConfig, SheetController sheetController,
      PaymentAvailability paymentAvailability, DepositSheetFactory depositSheetFactory,
      UserSessionUseCase userSessionUseCase, AccountManager accountManager,
      DealsViewModel dealsViewModel, CurrencyManager currencyManager,
      ProfilePreferences profilePreferences, StatusViewModel statusViewModel,
      SystemTimeProvider systemTimeProvider) {
    // checkNotNull throws NullPointerException if the module method returns null, so get() never
    // hands out null.
    return Preconditions.checkNotNull(AppFactoryModule.INSTANCE.provideDepositProposalManager(remoteConfig, sheetController, paymentAvailability, depositSheetFactory, userSessionUseCase, accountManager, dealsViewModel, currencyManager, profilePreferences, statusViewModel, systemTimeProvider));
  }

  @Override
  public DepositProposalManager get() {
    // The Provider.get() calls run left to right before the module call, so if any of them throws,
    // no manager is built. Every call repeats all eleven resolutions, since nothing is cached
    // here.
    return provideDepositProposalManager(remoteConfig.get(), sheetController.get(), paymentAvailability.get(), depositSheetFactory.get(), userSessionUseCase.get(), accountManager.get(), dealsViewModel.get(), currencyManager.get(), profilePreferences.get(), statusViewModel.get(), systemTimeProvider.get());
  }
}
