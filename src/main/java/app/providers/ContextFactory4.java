package app.providers;

import android.content.Context;
import app.signup.SignUpBlockLabels;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory4 implements Factory<SignUpBlockLabels> {

  /**
   * Static entry only. The context is passed straight to UseCaseModule.
   */
  public static SignUpBlockLabels fromContext(Context context) {
    return Preconditions.checkNotNull(UseCaseModule.INSTANCE.provideSignUpMapper(context));
  }
}
