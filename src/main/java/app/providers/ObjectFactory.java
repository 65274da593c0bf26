package app.providers;

import auth.signin.SignInUseCase;
import auth.signin.SignInUseCase2;
import validation.EmailValidator;

public final class ObjectFactory implements Providers.Factory2<SignInUseCase2> {
  /**
   * Takes ready instances rather than providers; the module supplies the guarded sign-in use case.
   */
  public static SignInUseCase2 create(EmailValidator emailValidator, SignInUseCase signInUseCase) {
    return Providers.Wrappers.wrap(AuthModule.instance.provideGuardedSignInUseCase(emailValidator, signInUseCase));
  }
}
