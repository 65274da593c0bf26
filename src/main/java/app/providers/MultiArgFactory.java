package app.providers;

import app.dorsalin.InAppToastHandler;
import app.init.AppInitializer;
import reporting.ErrorReporter;
import app.notifications.PushConfig;
import app.session.SessionStore;
import app.tracking.EventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiArgFactory implements Factory<AppInitializer> {
  /**
   * The five dependencies go to AppModule.companion.createAppInitializer in declaration order.
   * Keep the parameter order aligned with that call.
   */
  public static AppInitializer provideMultiArg(InAppToastHandler inAppToastHandler,
      ErrorReporter errorReporter, PushConfig pushConfig, EventTracker eventTracker,
      SessionStore sessionStore) {
    return Preconditions.checkNotNull(AppModule.companion.createAppInitializer(inAppToastHandler,
        errorReporter, pushConfig, eventTracker, sessionStore));
  }
}
