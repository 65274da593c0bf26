package app.providers;

import android.app.NotificationManager;
import android.content.Context;
import androidx.core.app.V8JQusolPu2Z6e4;
import app.notifications.PushConfig;
import app.notifications.PushNotifier;

/**
 * Factory2 for PushNotifier. The four providers are stored as given, and nothing is resolved until
 * get().
 */
public final class NotificationServiceFactory
    implements Providers.Factory2<PushNotifier> {
  private final Providers.Provider<Context> contextProvider;

  private final Providers.Provider<V8JQusolPu2Z6e4> compatProvider;

  private final Providers.Provider<NotificationManager> notificationManagerProvider;

  private final Providers.Provider<PushConfig> pushConfigProvider;

  private NotificationServiceFactory(Providers.Provider<Context> contextProvider,
                                     Providers.Provider<V8JQusolPu2Z6e4> compatProvider,
                                     Providers.Provider<NotificationManager> notificationManagerProvider,
                                     Providers.Provider<PushConfig> pushConfigProvider) {
    this.contextProvider = contextProvider;
    this.compatProvider = compatProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pushConfigProvider = pushConfigProvider;
  }

  /**
   * This is the sole entry point, since the constructor is private. Arguments keep the same order
   * as the fields and as provideInstance.
   */
  public static NotificationServiceFactory create(Providers.Provider<Context> contextProvider,
                                                  Providers.Provider<V8JQusolPu2Z6e4> compatProvider,
                                                  Providers.Provider<NotificationManager> notificationManagerProvider,
                                                  Providers.Provider<PushConfig> pushConfigProvider) {
    return new NotificationServiceFactory(contextProvider, compatProvider,
    notificationManagerProvider, pushConfigProvider);
  }

  /**
   * Proxies {@link ProvidersModule#createPushNotifier(Context,V8JQusolPu2Z6e4,NotificationManager,
   PushConfig)}.
   */
  public static PushNotifier provideInstance(
      Context context,
      V8JQusolPu2Z6e4 compat,
      NotificationManager notificationManager,
      PushConfig pushConfig) {
    // ProvidersModule.createPushNotifier does the construction. Nothing is cached here, so every
    // get() returns what a fresh call to that method returns.
    return Providers.Wrappers.checkNotNull(ProvidersModule.createPushNotifier
    (context, compat, notificationManager, pushConfig));
  }

  @Override
  public PushNotifier get() {
    // Each call queries all four providers again, left to right.
    return provideInstance(
        contextProvider.get(),
        compatProvider.get(),
        notificationManagerProvider.get(),
        pushConfigProvider.get());
  }
}
