/*
 * Supplies a PushHandler by passing the PushNotificationRouter from its provider to
 * ProvidersModule.provideRouterPushHandler. That method is static, so no module instance is
 * needed.
 */
package app.providers;

import app.push.handler.PushHandler;
import com.mimenex.trading.models.push.PushNotificationRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushMessageFactory implements Factory<PushHandler> {
    private final Provider<PushNotificationRouter> provider;

    private PushMessageFactory(Provider<PushNotificationRouter> provider) {
        this.provider = provider;
    }

    public static PushMessageFactory create(Provider<PushNotificationRouter> provider) {
        return new PushMessageFactory(provider);
    }

    public static PushHandler wrapValue(PushNotificationRouter router) {
        return Preconditions.checkNotNull(
                ProvidersModule.provideRouterPushHandler(router)
        );
    }

    @Override
    public PushHandler get() {
        // The router is fetched on every get(), so the router's own binding decides whether
        // handlers share one router.
        return wrapValue(this.provider.get());
    }
}
