package app.providers;

import app.auth2.LoginHandler;
import auth.TwoFactorAuthVerifier;
import auth.signin.SignInUseCase;
import dagger.internal.Preconditions;

/**
 * Holds no provider fields. Callers pass both use cases directly to create(), which builds the
 * LoginHandler through the module.
 */
public final class RequestHandlerFactory {

  /**
   * Creates a login handler from the sign-in use case and the two-factor authentication verifier.
   *
   * @param signInUseCase        The use case for signing in.
   * @param tfaVerifier The use case for verifying two-factor authentication.
   * @return The login handler.
   */
  public static LoginHandler create(SignInUseCase signInUseCase, TwoFactorAuthVerifier tfaVerifier) {
    return Preconditions.checkNotNullFromProvides(TwoFactorAuthModule2.INSTANCE.provideSignInTwoFactorAuthUseCase(signInUseCase, tfaVerifier));
  }
}
