/*
 * Builds a SignInUseCase2 by handing an EmailValidator and a SignInUseCase to
 * AuthModule.provideGuardedSignInUseCase, throwing if the module returns null.
 */
package app.providers;

import auth.signin.SignInUseCase;
import auth.signin.SignInUseCase2;
import validation.EmailValidator;
import dagger.internal.Preconditions;

public final class ObjectFactory {
  public static SignInUseCase2 create(EmailValidator emailValidator, SignInUseCase signInUseCase) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideGuardedSignInUseCase(emailValidator, signInUseCase));
  }
}
