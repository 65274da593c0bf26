package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dorsalin.NotificationMapper;

/**
 * Takes no dependencies. Every get() asks DorsalinProviders for a mapper and fails on null.
 */
public final class ApiServiceProvider implements Factory<NotificationMapper> {
    @Override
    public NotificationMapper get() {
        return provideApiService();
    }

    public static NotificationMapper provideApiService() {
        return Preconditions.checkNotNullFromProvides(DorsalinProviders.createDorsalinMapper());
    }
}
