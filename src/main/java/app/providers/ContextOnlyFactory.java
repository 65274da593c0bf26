/*
 * Obtains a ZalriTorItemFactory for the given Context from VerificationModule.INSTANCE, and fails
 * with NullPointerException if the module yields null.
 */
package app.providers;

import android.content.Context;
import zalritor.ZalriTorItemFactory;
import dagger.internal.Preconditions;

public final class ContextOnlyFactory {

    public ContextOnlyFactory() {
    }

    public static ZalriTorItemFactory create(final Context context) {
        return Preconditions.checkNotNullFromProvides(
                VerificationModule.INSTANCE.provideDeviceInfoProvider(context));
    }

}
