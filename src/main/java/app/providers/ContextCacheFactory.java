package app.providers;

import android.content.Context;
import validation.PasswordValidator;

/**
 * There is no state or get here, so provide is the only entry point.
 */
public final class ContextCacheFactory implements ProviderUtils.Factory2<PasswordValidator> {
  public static PasswordValidator provide(Context context) {
    return ProviderUtils.Preconditions.checkNotNull(
            AuthModule.instance.providePasswordValidator(context));
  }
}
