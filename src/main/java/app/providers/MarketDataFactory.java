package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.init.AppInitializer;
import app.network4.ConnectionManager;
import dagger.internal.Factory;

public final class MarketDataFactory implements Factory<AppInitializer> {

  /** Provides the {@link AppInitializer}. */
  public static AppInitializer create(ConnectionManager connectionManager) {
    // Takes the ConnectionManager directly, not a provider; a null result fails here.
    return checkNotNull(AppModule.companion.provideAppInitializer(connectionManager));
  }
}
