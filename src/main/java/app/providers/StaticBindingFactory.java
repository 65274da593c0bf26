/*
 * Produces a TwoFactorLoginController from a TwoFactorAuthRepository and a SocialAuthFlow through
 * TwoFactorAuthModule2, without a factory instance.
 */
package app.providers;

import app.auth.google.SocialAuthFlow;
import app.auth2.TwoFactorAuthRepository;
import app.auth2.TwoFactorLoginController;
import dagger.internal.Preconditions;

public final class StaticBindingFactory {

  public static TwoFactorLoginController evaluate(
      TwoFactorAuthRepository twoFactorAuthRepository, SocialAuthFlow socialAuthFlow) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNull(TwoFactorAuthModule2.INSTANCE.provideSocialAuthTwoFactorUseCase(twoFactorAuthRepository, socialAuthFlow));
  }
}
