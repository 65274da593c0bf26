/*
 * Supplies Android's NotificationManager for a given Context by delegating to the static
 * ProvidersModule.provideNotificationManager. get resolves the context provider each time and
 * passes the result through provideNotificationManager, which fails with NullPointerException if
 * no manager comes back.
 */
package app.providers;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
    /**
     * Read only in get, so the Context is fetched lazily each time a manager is requested.
     */
    private final Provider<Context> contextProvider;

    private NotificationManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NotificationManagerFactory create(Provider<Context> contextProvider) {
        return new NotificationManagerFactory(contextProvider);
    }

    public static NotificationManager provideNotificationManager(Context context) {
        return Preconditions.checkNotNull(ProvidersModule.provideNotificationManager(context));
    }

    @Override
    public NotificationManager get() {
        return provideNotificationManager(this.contextProvider.get());
    }
}
