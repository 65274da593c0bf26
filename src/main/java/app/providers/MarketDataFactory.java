package app.providers;

import static Providers.Checks.checkNotNull;

import app.init.AppInitializer;
import app.network4.ConnectionManager;

public final class MarketDataFactory implements Providers.Factory2<AppInitializer> {

  /** Provides the {@link AppInitializer}. */
  public static AppInitializer create(ConnectionManager connectionManager) {
    // Takes the ConnectionManager directly, not a provider; a null result fails here.
    return checkNotNull(AppModule.companion.provideAppInitializer(connectionManager));
  }
}
