package app.providers;

import auth.TwoFactorAuthVerifier;
import auth.TwoFactorManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CombinedValueFactory implements Factory<TwoFactorAuthVerifier> {
  /**
   * Builds a TwoFactorAuthVerifier from a time source and a manager. It takes plain values, not
   * providers.
   */
  public static TwoFactorAuthVerifier create(ServerTime.TimeSource time, TwoFactorManager manager) {
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.instance.createTwoFactorAuthTokenUseCase(time, manager));
  }
}
