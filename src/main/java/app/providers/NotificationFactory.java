/*
 * Creates a PushHandler for Dagger from an Android Context, a CoroutineScope and the system
 * NotificationManager by passing them to ProvidersModule.provideDorsalinPushHandler. That module
 * method is called statically, not through an INSTANCE or Companion object as in the other
 * providers of this package.
 */
package app.providers;

import android.app.NotificationManager;
import android.content.Context;
import app.push.handler.PushHandler;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationFactory implements Factory<PushHandler> {

    private final Provider<Context> contextProvider;
    private final Provider<CoroutineScope> dependencyProvider;
    private final Provider<NotificationManager> notificationManagerProvider;

    private NotificationFactory(
            Provider<Context> contextProvider,
            Provider<CoroutineScope> dependencyProvider,
            Provider<NotificationManager> notificationManagerProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static NotificationFactory create(
            Provider<Context> contextProvider,
            Provider<CoroutineScope> dependencyProvider,
            Provider<NotificationManager> notificationManagerProvider) {
        return new NotificationFactory(contextProvider, dependencyProvider, notificationManagerProvider);
    }

    public static PushHandler provide(
            Context context,
            CoroutineScope dependency,
            NotificationManager notificationManager) {
        // The arguments reach the module in the order context, scope, notification manager; a null
        // result raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(ProvidersModule.provideDorsalinPushHandler(context, dependency, notificationManager));
    }

    @Override
    public PushHandler get() {
        // Every call runs the module method again with freshly resolved inputs; this factory
        // caches nothing.
        return provide(contextProvider.get(), dependencyProvider.get(), notificationManagerProvider.get());
    }
}
