package app.providers;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Supplies NotificationManager through ProvidersModule. The Context provider is asked on every
 * get(), so the manager is built from whatever Context it returns at that moment.
 */
public final class NotificationManagerFactory implements ProviderUtils.Factory2<NotificationManager> {
    private final ProviderUtils.Provider<Context> contextProvider;

    private NotificationManagerFactory(ProviderUtils.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NotificationManagerFactory create(ProviderUtils.Provider<Context> contextProvider) {
        return new NotificationManagerFactory(contextProvider);
    }

    public static NotificationManager provideNotificationManager(Context context) {
        return ProviderUtils.Preconditions.checkNotNull(ProvidersModule.provideNotificationManager(context));
    }

    @Override
    public NotificationManager get() {
        return provideNotificationManager(this.contextProvider.get());
    }
}
