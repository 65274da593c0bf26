/*
 * Turns a Context into a PasswordValidator through AuthModule.INSTANCE and throws, via
 * Preconditions.checkNotNull, if the module returns null.
 */
package app.providers;

import android.content.Context;
import validation.PasswordValidator;
import dagger.internal.Preconditions;

public final class ContextCacheFactory {
  public static PasswordValidator provide(Context context) {
    return Preconditions.checkNotNull(
            AuthModule.INSTANCE.providePasswordValidator(context));
  }
}
