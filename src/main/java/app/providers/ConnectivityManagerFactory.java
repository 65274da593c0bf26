/*
 * Supplies Android's ConnectivityManager by passing the Context from its provider to
 * ProvidersModule.provideConnectivityManager on each get; the result is not cached.
 */
package app.providers;

import android.content.Context;
import android.net.ConnectivityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  private ConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provide(contextProvider.get());
  }

  public static ConnectivityManagerFactory create(Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager provide(Context context) {
    // A null from the module method throws NullPointerException instead of being returned to the
    // caller.
    return Preconditions.checkNotNull(ProvidersModule.provideConnectivityManager(context));
  }
}
