package app.providers;

import app.deeplink.DeepLinkScenario;
import com.mimenex.trading.models.push.PushNotificationRouter;

/**
 * The router is resolved only when get() runs, so creating this factory never builds a
 * PushNotificationRouter.
 */
public final class PushScenarioProvider implements ProviderUtils.Factory2<DeepLinkScenario> {
  private final ProviderUtils.Provider<PushNotificationRouter> sourceProvider;

  private PushScenarioProvider(ProviderUtils.Provider<PushNotificationRouter> routerProvider) {
    this.sourceProvider = routerProvider;
  }

  public static PushScenarioProvider create(ProviderUtils.Provider<PushNotificationRouter> routerProvider) {
    return new PushScenarioProvider(routerProvider);
  }

  /**
   * Static form lets callers that already hold a router skip the factory.
   */
  public static DeepLinkScenario provide(PushNotificationRouter pushNotificationRouter) {
    return ProviderUtils.Preconditions.checkNotNull(ScenarioProviders.INSTANCE.createPushScenarioProvider(pushNotificationRouter));
  }

  @Override
  public DeepLinkScenario get() {
    return provide(sourceProvider.get());
  }
}
