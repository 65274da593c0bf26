package app.providers;

import android.content.Context;
import app.inject.Factory2;
import app.inject.Wrappers;
import app.update.InAppUpdateConfig;

public final class ContextBoundFactory4 implements Factory2<InAppUpdateConfig> {
    /**
     * This is a static entry only. The Context goes straight to InAppUpdateProviders and the
     * result through Wrappers.wrap.
     */
    public static InAppUpdateConfig provide(Context context) {
        InAppUpdateConfig inAppUpdateConfig = InAppUpdateProviders.instance.createInAppUpdateManagerWrapper(context);
        return Wrappers.wrap(inAppUpdateConfig);
    }
}
