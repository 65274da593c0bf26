/*
 * Obtains an EmailValidator for a Context from AuthModule.INSTANCE, throwing rather than returning
 * null.
 */
package app.providers;

import android.content.Context;
import validation.EmailValidator;
import dagger.internal.Preconditions;

public final class ContextProviderFactory3 {
    public static EmailValidator provide(Context context) {
        EmailValidator emailValidator = AuthModule.INSTANCE.provideEmailValidator(context);
        return Preconditions.checkNotNullFromProvides(emailValidator);
    }
}
