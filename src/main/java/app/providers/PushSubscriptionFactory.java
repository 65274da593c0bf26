/*
 * Builds the DeeplinkScenario returned by ScenarioFactory.INSTANCE.createPushScenario, combining a
 * PushNotificationRouter with a PaymentAvailabilityConfig. Both come from providers kept since
 * create. They are resolved on each get() and routed through the static providePushScenario.
 */
package app.providers;

import com.mimenex.trading.models.push.PushNotificationRouter;

import app.payments2.PaymentAvailabilityConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushSubscriptionFactory implements Factory<app.deeplink.DeeplinkScenario> {
   /**
    * This provider is resolved first in get() and supplies the router that createPushScenario
    * receives as its first argument.
    */
   private final Provider<PushNotificationRouter> pushProvider;
   private final Provider<PaymentAvailabilityConfig> tokenProvider;

   /**
    * The constructor is private, so instances come only from create, which stores both providers
    * without resolving them.
    */
   private PushSubscriptionFactory(
      Provider<PushNotificationRouter> pushProvider,
      Provider<PaymentAvailabilityConfig> tokenProvider
   ) {
      this.pushProvider = pushProvider;
      this.tokenProvider = tokenProvider;
   }

   public static PushSubscriptionFactory create(
      Provider<PushNotificationRouter> pushProvider,
      Provider<PaymentAvailabilityConfig> tokenProvider
   ) {
      return new PushSubscriptionFactory(pushProvider, tokenProvider);
   }

   /**
    * Can be called directly with already resolved arguments. The scenario passes through
    * Preconditions.checkNotNullFromProvides before it is returned.
    */
   public static app.deeplink.DeeplinkScenario providePushScenario(PushNotificationRouter router, PaymentAvailabilityConfig restrictionProvider) {
      return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createPushScenario(router, restrictionProvider));
   }

   @Override
   public app.deeplink.DeeplinkScenario get() {
      // tokenProvider supplies the PaymentAvailabilityConfig, so its position here matters, not
      // its field name.
      return providePushScenario(this.pushProvider.get(), this.tokenProvider.get());
   }
}
