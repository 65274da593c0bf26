/*
 * Static-only helper that builds an Initializer by passing a ConnectionManager to
 * AppModule.Companion.provideConnectionStateTracker, rejecting a null result.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.init.Initializer;
import app.network4.ConnectionManager;

public final class MarketDataFactory {

  /** Provides the {@link Initializer}. */
  public static Initializer create(ConnectionManager connectionManager) {
    return checkNotNull(AppModule.Companion.provideConnectionStateTracker(connectionManager));
  }
}
