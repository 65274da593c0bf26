/*
 * Holds only a static method that builds the app Initializer through CoreModule from five
 * dependencies: toast handler, error reporter, push config, event tracker and session store.
 */
package app.providers;

import app.dorsalin.InAppToastHandler;
import app.init.Initializer;
import reporting.ErrorReporter;
import app.notifications.PushConfig;
import app.session.SessionStore;
import com.mimenex.trading.common.analitycs.EventTracker;
import dagger.internal.Preconditions;
import app.di.CoreModule;

public final class MultiArgFactory {
  public static Initializer provideMultiArg(InAppToastHandler inAppToastHandler,
      ErrorReporter errorReporter, PushConfig pushConfig, EventTracker eventTracker,
      SessionStore sessionStore) {
    // A null Initializer raises NullPointerException here.
    return Preconditions.checkNotNull(CoreModule.INSTANCE.createAppInitializer(inAppToastHandler,
        errorReporter, pushConfig, eventTracker, sessionStore));
  }
}
