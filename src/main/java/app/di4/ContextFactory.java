package app.di4;

import android.content.Context;

import app.quavevik.CallbackPopupMapper;

public final class ContextFactory implements ProviderUtils.Factory2<CallbackPopupMapper> {
    /**
     * Static only: the caller supplies the Context, and no provider is kept.
     */
    public static CallbackPopupMapper create(Context context) {
        return ProviderUtils.Preconditions.checkNotNull(SupportFactory.instance.provideQuaveVikMapper(context));
    }
}
