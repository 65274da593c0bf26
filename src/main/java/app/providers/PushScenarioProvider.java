/*
 * Dagger Factory that turns a PushNotificationRouter into a PushDeeplinkResolver via
 * ScenarioFactory; get() resolves the router provider and delegates to the static provide.
 */
package app.providers;

import app.deeplink.PushDeeplinkResolver;
import com.mimenex.trading.models.push.PushNotificationRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushScenarioProvider implements Factory<PushDeeplinkResolver> {
  private final Provider<PushNotificationRouter> sourceProvider;

  private PushScenarioProvider(Provider<PushNotificationRouter> routerProvider) {
    this.sourceProvider = routerProvider;
  }

  public static PushScenarioProvider create(Provider<PushNotificationRouter> routerProvider) {
    return new PushScenarioProvider(routerProvider);
  }

  public static PushDeeplinkResolver provide(PushNotificationRouter pushNotificationRouter) {
    // A null resolver from the factory is rejected with NullPointerException rather than handed to
    // the caller.
    return Preconditions.checkNotNull(ScenarioFactory.INSTANCE.createPushScenarioProvider(pushNotificationRouter));
  }

  @Override
  public PushDeeplinkResolver get() {
    // The router is fetched from its provider again on each call.
    return provide(sourceProvider.get());
  }
}
