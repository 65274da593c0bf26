package app.providers;

import android.content.Context;
import di.Factory2;
import di.Preconditions;
import zalritor.FirstDepositItemFactory;

public final class ContextProviderFactory implements Factory2<FirstDepositItemFactory> {

    /**
     * Static only: the Context goes to createPopupResources, and the result passes through
     * checkNotNull.
     */
    public static FirstDepositItemFactory provideContextService(Context context) {
        return Preconditions.checkNotNull(PopupFactory.INSTANCE.createPopupResources(context));
    }
}
