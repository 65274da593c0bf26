/*
 * Supplies a VerificationFlowHandler assembled by VerificationModule from a payment availability
 * config, a user verification controller and a verification status tracker. Each input comes from
 * its own provider given to create, and get pulls all three at call time before delegating to
 * newInstance.
 */
package app.providers;

import app.payments2.PaymentAvailabilityConfig;
import verification.UserVerificationController;
import verification.VerificationFlowHandler;
import verification.VerificationStatusTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ThreeInputFactory2 implements Factory<VerificationFlowHandler> {

  /**
   * The three providers map by position to the parameters of newInstance; each carries a distinct
   * type, so swapping them would not compile.
   */
  private final Provider<PaymentAvailabilityConfig> firstProvider;
  private final Provider<UserVerificationController> secondProvider;
  private final Provider<VerificationStatusTracker> thirdProvider;

  private ThreeInputFactory2(
      Provider<PaymentAvailabilityConfig> firstProvider,
      Provider<UserVerificationController> secondProvider,
      Provider<VerificationStatusTracker> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public VerificationFlowHandler get() {
    // Resolved first to third, matching the parameter order of newInstance; nothing is cached
    // between calls.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ThreeInputFactory2 create(
      Provider<PaymentAvailabilityConfig> firstProvider,
      Provider<UserVerificationController> secondProvider,
      Provider<VerificationStatusTracker> thirdProvider) {
    return new ThreeInputFactory2(firstProvider, secondProvider, thirdProvider);
  }

  public static VerificationFlowHandler newInstance(PaymentAvailabilityConfig paymentAvailabilityConfig, UserVerificationController userVerificationController, VerificationStatusTracker verificationStatusTracker) {
    // NullPointerException if VerificationModule returns null.
    return Preconditions.checkNotNull(VerificationModule.INSTANCE.provideVerificationController(paymentAvailabilityConfig, userVerificationController, verificationStatusTracker));
  }
}
