package app.providers;

import android.content.Context;
import app.signup.SignUpBlockLabels;

public final class ContextFactory4 implements ProviderUtils.Factory2<SignUpBlockLabels> {

  /**
   * Static entry only. The context is passed straight to UseCaseModule.
   */
  public static SignUpBlockLabels fromContext(Context context) {
    return ProviderUtils.Preconditions.checkNotNull(UseCaseModule.INSTANCE.provideSignUpMapper(context));
  }
}
