package app.providers;

import app.push.handler.PushHandler;
import com.mimenex.trading.models.push.PushNotificationRouter;

/**
 * Produces a PushHandler from a PushNotificationRouter through a static module method, so no
 * module instance is needed.
 */
public final class PushMessageFactory implements Providers.Factory2<PushHandler> {
    private final Providers.Provider<PushNotificationRouter> provider;

    private PushMessageFactory(Providers.Provider<PushNotificationRouter> provider) {
        this.provider = provider;
    }

    public static PushMessageFactory create(Providers.Provider<PushNotificationRouter> provider) {
        return new PushMessageFactory(provider);
    }

    public static PushHandler wrapValue(PushNotificationRouter router) {
        return Providers.Wrappers.checkNotNull(
                ProvidersModule.createPushHandler(router)
        );
    }

    @Override
    public PushHandler get() {
        // A router is fetched and the module called anew on every get().
        return wrapValue(this.provider.get());
    }
}
