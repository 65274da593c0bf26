/*
 * Builds a TwoFactorAuthVerifier by handing a ServerTimeProvider and a TwoFactorManager to
 * UseCaseFactory.INSTANCE, and throws if the result is null.
 */
package app.providers;

import auth.TwoFactorAuthVerifier;
import auth.TwoFactorManager;
import dagger.internal.Preconditions;
import app.core2.ServerTimeProvider;

public final class CombinedValueFactory {
  public static TwoFactorAuthVerifier create(ServerTimeProvider time, TwoFactorManager manager) {
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createTwoFactorAuthTokenUseCase(time, manager));
  }
}
