/*
 * Feeds five inputs into DorveMexProviders.INSTANCE.provideDorveMexAvailability to yield a
 * DorveMexAvailability: a StatusViewModel, an FttRestriction, a PaymentAvailabilityConfig, a
 * TradingAccessGate and a DorveMexAvailabilityConfig. When used as an instance, create stores the
 * providers, and get reads each provider once per call and hands the values to the static provide.
 * Callers that already hold the five objects can call provide directly. The module's result goes
 * through Preconditions.checkNotNull, so a null fails here with an exception and does not reach
 * consumers.
 */
package app.providers;

import app.payments2.PaymentAvailabilityConfig;
import trading.signals.DorveMexAvailability;
import trading.signals.DorveMexAvailabilityConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.status.TradingAccessGate;
import app.status.StatusViewModel;
import app.misarex.restriction.FttRestriction;

/**
 * Supplies a DorveMexAvailability from five providers through
 * TradingSignalProviders.instance. The fields, the constructor, create and provide all list the
 * inputs in the same order, and every call passes them by position, so keep that order in step.
 */
public final class FiveInputFactory3 implements Factory<DorveMexAvailability> {
  private final Provider<StatusViewModel> firstProvider;

  private final Provider<FttRestriction> secondProvider;

  private final Provider<PaymentAvailabilityConfig> thirdProvider;

  private final Provider<TradingAccessGate> fourthProvider;

  private final Provider<DorveMexAvailabilityConfig> fifthProvider;

  private FiveInputFactory3(
          Provider<StatusViewModel> firstProvider,
          Provider<FttRestriction> secondProvider,
          Provider<PaymentAvailabilityConfig> thirdProvider,
          Provider<TradingAccessGate> fourthProvider,
          Provider<DorveMexAvailabilityConfig> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static FiveInputFactory3 create(
          Provider<StatusViewModel> firstProvider,
          Provider<FttRestriction> secondProvider,
          Provider<PaymentAvailabilityConfig> thirdProvider,
          Provider<TradingAccessGate> fourthProvider,
          Provider<DorveMexAvailabilityConfig> fifthProvider) {
    return new FiveInputFactory3(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * Arguments are matched by position. The first is a StatusViewModel and the fourth a
   * TradingAccessGate, whatever their parameter names, and they reach the module call in the same
   * order.
   */
  public static DorveMexAvailability provide(
          StatusViewModel helpCenterStatusUseCase,
          FttRestriction fttRestriction,
          PaymentAvailabilityConfig paymentAvailabilityConfig,
          TradingAccessGate statusesAvailabilityUseCase,
          DorveMexAvailabilityConfig dorveMexAvailabilityConfig) {
    return Preconditions.checkNotNull(
            DorveMexProviders.INSTANCE.provideDorveMexAvailability(
                    helpCenterStatusUseCase,
                    fttRestriction,
                    paymentAvailabilityConfig,
                    statusesAvailabilityUseCase,
                    dorveMexAvailabilityConfig));
  }

  @Override
  public DorveMexAvailability get() {
    // Each argument comes from the provider with the same ordinal, so get keeps the order that the
    // constructor and create share.
    return provide(
            firstProvider.get(),
            secondProvider.get(),
            thirdProvider.get(),
            fourthProvider.get(),
            fifthProvider.get());
  }
}
