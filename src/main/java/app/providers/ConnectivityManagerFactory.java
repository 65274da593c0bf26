package app.providers;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityManagerFactory implements Providers.Factory2<ConnectivityManager> {
  private final Providers.Provider<Context> contextProvider;

  private ConnectivityManagerFactory(Providers.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Context is fetched from its provider on every get() and never stored here.
    return provide(contextProvider.get());
  }

  public static ConnectivityManagerFactory create(Providers.Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context. The result still goes through
   * checkNotNull.
   */
  public static ConnectivityManager provide(Context context) {
    return Providers.Wrappers.checkNotNull(ProvidersModule.provideConnectivityManager(context));
  }
}
