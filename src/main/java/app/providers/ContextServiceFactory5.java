package app.providers;

import android.content.Context;
import app.helpcenter.TwoFactorAuthMapper;

public final class ContextServiceFactory5 implements ProviderUtils.Factory2<TwoFactorAuthMapper> {
    /**
     * The context goes straight to the module; no instance state is used.
     */
    public static TwoFactorAuthMapper provideContextService(Context context) {
        return ProviderUtils.Preconditions.checkNotNull(TwoFactorAuthModule2.INSTANCE.provideTwoFactorAuthMapper(context));
    }
}
