/*
 * Builds the WelcomeDepositSheetController that dependency injection asks for. It gathers five
 * dependencies from providers and passes them, in the same order, to
 * AppFactoryModule.INSTANCE.provideDepositProposalSheetController. The factory comes from create
 * and only stores the providers; each get reads all five again and calls the module method anew,
 * so no controller is cached here. Because provide is public and static, a caller that already
 * holds the resolved values can skip the providers.
 */
package app.providers;

import app.deposit.sheet.DepositProposalAvailability;
import app.deposit.sheet.DepositSheetFactory;
import app.deposit.sheet.WelcomeDepositSheetController;
import app.session.UserSessionUseCase;
import app.sheet.SheetController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments2.PaymentAvailability;

public final class TradingServiceFactory2 implements Factory<WelcomeDepositSheetController> {
  private final Provider<SheetController> kindProvider;

  private final Provider<PaymentAvailability> sourceProvider;

  private final Provider<DepositSheetFactory> routeProvider;

  private final Provider<UserSessionUseCase> clockProvider;

  private final Provider<DepositProposalAvailability> configProvider;

  private TradingServiceFactory2(
      Provider<SheetController> kindProvider,
      Provider<PaymentAvailability> sourceProvider,
      Provider<DepositSheetFactory> routeProvider,
      Provider<UserSessionUseCase> clockProvider,
      Provider<DepositProposalAvailability> configProvider) {
    this.kindProvider = kindProvider;
    this.sourceProvider = sourceProvider;
    this.routeProvider = routeProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WelcomeDepositSheetController get() {
    // Each provider is read once per call, left to right, and all five are read before the module
    // method runs.
    return provide(
        kindProvider.get(),
        sourceProvider.get(),
        routeProvider.get(),
        clockProvider.get(),
        configProvider.get());
  }

  public static TradingServiceFactory2 create(
      Provider<SheetController> kindProvider,
      Provider<PaymentAvailability> sourceProvider,
      Provider<DepositSheetFactory> routeProvider,
      Provider<UserSessionUseCase> clockProvider,
      Provider<DepositProposalAvailability> configProvider) {
    return new TradingServiceFactory2(
        kindProvider, sourceProvider, routeProvider, clockProvider, configProvider);
  }

  public static WelcomeDepositSheetController provide(
      SheetController kind,
      PaymentAvailability source,
      DepositSheetFactory route,
      UserSessionUseCase clock,
      DepositProposalAvailability config) {
    // If the module method returns null, checkNotNull throws NullPointerException instead of
    // passing null to the caller.
    return Preconditions.checkNotNull(
        AppFactoryModule.INSTANCE.provideDepositProposalSheetController(kind, source, route, clock, config));
  }
}
