/*
 * Creates an InAppUpdateConfig for a Context through InAppUpdateProviders.INSTANCE and rejects a
 * null result with an exception.
 */
package app.providers;

import android.content.Context;
import app.update.InAppUpdateConfig;
import dagger.internal.Preconditions;

public final class ContextBoundFactory4 {
    public static InAppUpdateConfig provide(Context context) {
        InAppUpdateConfig inAppUpdateConfig = InAppUpdateProviders.INSTANCE.createInAppUpdateManagerWrapper(context);
        return Preconditions.checkNotNullFromProvides(inAppUpdateConfig);
    }
}
