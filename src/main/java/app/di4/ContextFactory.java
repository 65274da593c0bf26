package app.di4;

import android.content.Context;

import app.quavevik.CallbackPopupMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<CallbackPopupMapper> {
    /**
     * Static only: the caller supplies the Context, and no provider is kept.
     */
    public static CallbackPopupMapper create(Context context) {
        return Preconditions.checkNotNull(SupportFactory.instance.provideQuaveVikMapper(context));
    }
}
