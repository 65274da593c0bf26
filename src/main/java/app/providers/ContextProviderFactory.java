/*
 * Turns a Context into a FirstDepositItemFactory through PopupFactory.createPopupResources, and
 * throws a NullPointerException if that call yields null.
 */
package app.providers;

import android.content.Context;
import zalritor.FirstDepositItemFactory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory {

    public static FirstDepositItemFactory provideContextService(Context context) {
        return Preconditions.checkNotNull(PopupFactory.INSTANCE.createPopupResources(context));
    }
}
