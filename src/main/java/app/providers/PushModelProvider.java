/*
 * Supplies a PushDeeplinkResolver. get() takes the PushNotificationRouter from its provider, and
 * the static provide passes it to DeeplinkFactory.createPushParser.
 */
package app.providers;

import com.mimenex.trading.models.push.PushNotificationRouter;
import app.deeplink.PushDeeplinkResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushModelProvider implements Factory<PushDeeplinkResolver> {
    private final Provider<PushNotificationRouter> pushProvider;

    private PushModelProvider(Provider<PushNotificationRouter> provider) {
        this.pushProvider = provider;
    }

    public static PushModelProvider create(Provider<PushNotificationRouter> provider) {
        return new PushModelProvider(provider);
    }

    public static PushDeeplinkResolver provide(PushNotificationRouter pushNotificationRouter) {
        // checkNotNull throws a NullPointerException if createPushParser returns null, so a null
        // resolver is never injected.
        return Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createPushParser(pushNotificationRouter));
    }

    @Override
    public PushDeeplinkResolver get() {
        // Every call resolves the router again, and nothing is cached here.
        return provide(this.pushProvider.get());
    }
}
