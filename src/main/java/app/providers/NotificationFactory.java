package app.providers;

import android.app.NotificationManager;
import android.content.Context;
import app.push.handler.PushHandler;
import app.providers.AppScope;

/**
 * This class holds providers rather than instances, so the context, scope and notification manager
 * are resolved only when get() runs, not at construction.
 */
public final class NotificationFactory implements Providers.Factory2<PushHandler> {

    private final Providers.Provider<Context> contextProvider;
    private final Providers.Provider<AppScope> dependencyProvider;
    private final Providers.Provider<NotificationManager> notificationManagerProvider;

    private NotificationFactory(
            Providers.Provider<Context> contextProvider,
            Providers.Provider<AppScope> dependencyProvider,
            Providers.Provider<NotificationManager> notificationManagerProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static NotificationFactory create(
            Providers.Provider<Context> contextProvider,
            Providers.Provider<AppScope> dependencyProvider,
            Providers.Provider<NotificationManager> notificationManagerProvider) {
        return new NotificationFactory(contextProvider, dependencyProvider, notificationManagerProvider);
    }

    public static PushHandler provide(
            Context context,
            AppScope dependency,
            NotificationManager notificationManager) {
        return Providers.Wrappers.wrap(ProvidersModule.createPushHandler(context, dependency, notificationManager));
    }

    @Override
    public PushHandler get() {
        // Java evaluates arguments left to right, so the providers are queried in order: context,
        // scope, then notification manager. No result is stored, so every call reaches
        // createPushHandler again.
        return provide(contextProvider.get(), dependencyProvider.get(), notificationManagerProvider.get());
    }
}
