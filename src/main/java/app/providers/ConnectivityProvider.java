/*
 * Supplies a NetworkStateRepository to Dagger. get() resolves a ConnectivityManager from its
 * provider and passes it to ProvidersModule.provideNetworkStateRepository, which is called
 * statically rather than through an INSTANCE.
 */
package app.providers;

import android.net.ConnectivityManager;

import app.network4.NetworkStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConnectivityProvider implements Factory<NetworkStateRepository> {
  private final Provider<ConnectivityManager> connectivityManager;

  private ConnectivityProvider(
      Provider<ConnectivityManager> connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  public static ConnectivityProvider create(
      Provider<ConnectivityManager> connectivityManager) {
    return new ConnectivityProvider(connectivityManager);
  }

  public static NetworkStateRepository provideConnectivity(ConnectivityManager connectivityManager) {
    // checkNotNull turns a null repository into a NullPointerException. Each call reaches the
    // module method again, since this factory keeps no built repository.
    return Preconditions.checkNotNull(ProvidersModule.provideNetworkStateRepository(connectivityManager));
  }

  @Override
  public NetworkStateRepository get() {
    return provideConnectivity(connectivityManager.get());
  }
}
