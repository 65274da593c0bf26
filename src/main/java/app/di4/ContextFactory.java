/*
 * Creates a CallbackPopupMapper from a Context through SupportFactory and throws
 * NullPointerException if the result is null.
 */
package app.di4;

import android.content.Context;

import app.quavevik.CallbackPopupMapper;
import dagger.internal.Preconditions;

public final class ContextFactory {
    public static CallbackPopupMapper create(Context context) {
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideQuaveVikMapper(context));
    }
}
