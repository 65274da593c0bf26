package app.providers;

import android.content.Context;
import zalritor.ZalriTorItemFactory;

public final class ContextOnlyFactory implements Providers.Factory2<ZalriTorItemFactory> {

    public ContextOnlyFactory() {
    }

    /**
     * Only the context goes to the module; every call reaches the module again.
     */
    public static ZalriTorItemFactory create(final Context context) {
        return Providers.Wrappers.wrap(
                VerificationModule.INSTANCE.provideDeviceInfoProvider(context));
    }

}
