package app.providers;

import android.net.ConnectivityManager;

import network.NetworkStateRepository;

/**
 * Supplies the network state repository from the system ConnectivityManager.
 */
public final class ConnectivityProvider implements ProviderUtils.Factory2<NetworkStateRepository> {
  private final ProviderUtils.Provider<ConnectivityManager> connectivityManager;

  private ConnectivityProvider(
      ProviderUtils.Provider<ConnectivityManager> connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  public static ConnectivityProvider create(
      ProviderUtils.Provider<ConnectivityManager> connectivityManager) {
    return new ConnectivityProvider(connectivityManager);
  }

  /**
   * ProvidersModule is called statically here, not through an INSTANCE field.
   */
  public static NetworkStateRepository provideConnectivity(ConnectivityManager connectivityManager) {
    return ProviderUtils.Preconditions.checkNotNull(ProvidersModule.provideNetworkStateRepository(connectivityManager));
  }

  /**
   * The ConnectivityManager provider is resolved each call and nothing is cached.
   */
  @Override
  public NetworkStateRepository get() {
    return provideConnectivity(connectivityManager.get());
  }
}
