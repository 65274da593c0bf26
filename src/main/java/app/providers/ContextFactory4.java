/*
 * Builds a SignUpBlockLabels from an Android Context through UseCaseModule, throwing
 * NullPointerException on a null result.
 */
package app.providers;

import android.content.Context;
import app.signup.SignUpBlockLabels;
import dagger.internal.Preconditions;

public final class ContextFactory4 {

  public static SignUpBlockLabels fromContext(Context context) {
    return Preconditions.checkNotNull(UseCaseModule.INSTANCE.provideSignUpMapper(context));
  }
}
