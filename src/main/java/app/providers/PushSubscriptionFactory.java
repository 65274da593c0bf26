package app.providers;

import com.mimenex.trading.models.push.PushNotificationRouter;

import app.payments2.PaymentAvailabilityConfig;

/**
 * Each get() resolves both providers and calls PushModule.instance.createPushScenario again; this
 * class keeps no result between calls.
 */
public final class PushSubscriptionFactory implements dO3sh1eCQPa.z9Dv4niie8ki<LinkObserving.PushScenario> {
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PushNotificationRouter> pushProvider;
   private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PaymentAvailabilityConfig> tokenProvider;

   private PushSubscriptionFactory(
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PushNotificationRouter> pushProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PaymentAvailabilityConfig> tokenProvider
   ) {
      this.pushProvider = pushProvider;
      this.tokenProvider = tokenProvider;
   }

   public static PushSubscriptionFactory create(
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PushNotificationRouter> pushProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PaymentAvailabilityConfig> tokenProvider
   ) {
      return new PushSubscriptionFactory(pushProvider, tokenProvider);
   }

   /**
    * Can be called directly with already resolved arguments. The scenario passes through
    * dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw before it is returned.
    */
   public static LinkObserving.PushScenario providePushScenario(PushNotificationRouter router, PaymentAvailabilityConfig restrictionProvider) {
      return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(PushModule.instance.createPushScenario(router, restrictionProvider));
   }

   @Override
   public LinkObserving.PushScenario get() {
      // tokenProvider supplies the PaymentAvailabilityConfig, so its position here matters, not
      // its field name.
      return providePushScenario(this.pushProvider.get(), this.tokenProvider.get());
   }
}
