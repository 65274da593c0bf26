/*
 * Hands back the in-app toast handler that DorsalinProviders builds from the tracker, mapper and
 * notifications repository, and throws a NullPointerException if that builder returns null.
 */
package app.providers;

import app.dorsalin.DorsalinNotificationsRepository;
import app.dorsalin.InAppToastHandler;
import app.dorsalin.NotificationMapper;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import dagger.internal.Preconditions;

public final class AnalyticsProviderFactory {

    public static InAppToastHandler provideAnalytics(AnalyticsTracker tracker, NotificationMapper mapper, DorsalinNotificationsRepository dorsalinNotificationsRepository) {
        return Preconditions.checkNotNull(DorsalinProviders.createDorsalinNotificationHandler(tracker, mapper, dorsalinNotificationsRepository));
    }
}
