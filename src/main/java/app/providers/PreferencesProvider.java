/*
 * Gets a SignUpPromptFormatter from UseCaseModule for the given context and rejects a null result
 * with NullPointerException.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import auth.signin.SignUpPromptFormatter;

public final class PreferencesProvider {
  public static SignUpPromptFormatter provide(Context context) {
    return checkNotNull(UseCaseModule.INSTANCE.provideSignInMapper(context));
  }
}
