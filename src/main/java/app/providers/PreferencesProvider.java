package app.providers;

import static inject.NullChecks.checkNotNull;

import android.content.Context;
import inject.Factory2;
import auth.signin.SignUpPromptFormatter;

public final class PreferencesProvider implements Factory2<SignUpPromptFormatter> {
  /**
   * Only a context is needed. UseCaseModule builds the sign-in mapper that is returned as the
   * SignUpPromptFormatter.
   */
  public static SignUpPromptFormatter provide(Context context) {
    return checkNotNull(UseCaseModule.INSTANCE.provideSignInMapper(context));
  }
}
