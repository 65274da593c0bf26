/*
 * Supplies a PushNotifier from four providers: a Context, a NotificationManagerCompat, the
 * platform NotificationManager and a PushConfig. get() reads each provider in that order and
 * passes the values through provideInstance to ProvidersModule.providePushNotifier. That method is
 * called on the class itself, with no INSTANCE or Companion receiver. The private constructor
 * leaves create as the only way to obtain the factory.
 */
package app.providers;

import android.app.NotificationManager;
import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import app.notifications.PushConfig;
import app.notifications.PushNotifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationServiceFactory
    implements Factory<PushNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerCompat> compatProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PushConfig> pushConfigProvider;

  private NotificationServiceFactory(Provider<Context> contextProvider,
                                     Provider<NotificationManagerCompat> compatProvider,
                                     Provider<NotificationManager> notificationManagerProvider,
                                     Provider<PushConfig> pushConfigProvider) {
    this.contextProvider = contextProvider;
    this.compatProvider = compatProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pushConfigProvider = pushConfigProvider;
  }

  public static NotificationServiceFactory create(Provider<Context> contextProvider,
                                                  Provider<NotificationManagerCompat> compatProvider,
                                                  Provider<NotificationManager> notificationManagerProvider,
                                                  Provider<PushConfig> pushConfigProvider) {
    return new NotificationServiceFactory(contextProvider, compatProvider,
    notificationManagerProvider, pushConfigProvider);
  }

  /**
   * Proxies {@link ProvidersModule#createPushNotifier(Context,V8JQusolPu2Z6e4,NotificationManager,
   PushConfig)}.
   */
  public static PushNotifier provideInstance(
      Context context,
      NotificationManagerCompat compat,
      NotificationManager notificationManager,
      PushConfig pushConfig) {
    // The compat wrapper and the platform NotificationManager are passed as separate arguments. A
    // null return makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(ProvidersModule.providePushNotifier
    (context, compat, notificationManager, pushConfig));
  }

  @Override
  public PushNotifier get() {
    // All four providers are read fresh on every get(). The factory stores nothing between calls,
    // so any reuse of the PushNotifier depends on the providers and the module method.
    return provideInstance(
        contextProvider.get(),
        compatProvider.get(),
        notificationManagerProvider.get(),
        pushConfigProvider.get());
  }
}
