/*
 * Static helper that turns a Context into a TwoFactorAuthMapper through
 * TwoFactorAuthModule2.INSTANCE, failing with NullPointerException on a null result.
 */
package app.providers;

import android.content.Context;
import app.helpcenter.TwoFactorAuthMapper;
import dagger.internal.Preconditions;

public final class ContextServiceFactory5 {
    public static TwoFactorAuthMapper provideContextService(Context context) {
        return Preconditions.checkNotNull(TwoFactorAuthModule2.INSTANCE.provideTwoFactorAuthMapper(context));
    }
}
