package app.providers;

import com.mimenex.trading.models.push.PushNotificationRouter;
import deeplink.PushScenarioResolver;

public final class PushModelProvider implements providerutils.Factory2<PushScenarioResolver> {
    private final providerutils.Provider<PushNotificationRouter> pushProvider;

    private PushModelProvider(providerutils.Provider<PushNotificationRouter> provider) {
        this.pushProvider = provider;
    }

    public static PushModelProvider create(providerutils.Provider<PushNotificationRouter> provider) {
        return new PushModelProvider(provider);
    }

    /**
     * The router is the parser's only input; the result goes through checkNotNull before it is
     * returned.
     */
    public static PushScenarioResolver provide(PushNotificationRouter pushNotificationRouter) {
        return providerutils.Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createPushParser(pushNotificationRouter));
    }

    @Override
    public PushScenarioResolver get() {
        // Each call fetches the router again and builds a new resolver.
        return provide(this.pushProvider.get());
    }
}
