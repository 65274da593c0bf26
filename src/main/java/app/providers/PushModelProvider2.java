/*
 * Supplies a PushNotificationRouter for Dagger. get() takes a PushNotifier from the stored
 * provider and passes it to ProvidersModule, and a null router is turned into a
 * NullPointerException.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import com.mimenex.trading.models.push.PushNotificationRouter;
import app.notifications.PushNotifier;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushModelProvider2 implements Factory<PushNotificationRouter> {
  private final Provider<PushNotifier> provider;

  private PushModelProvider2(Provider<PushNotifier> provider) {
    this.provider = provider;
  }

  public static PushModelProvider2 create(
      Provider<PushNotifier> provider) {
    return new PushModelProvider2(provider);
  }

  public static PushNotificationRouter provide(PushNotifier pushNotifier) {
    // Calls ProvidersModule statically, while the other providers here call through an INSTANCE
    // field or a held object.
    return checkNotNull(ProvidersModule.providePushNotificationRouter(pushNotifier));
  }

  @Override
  public PushNotificationRouter get() {
    return provide(provider.get());
  }
}
