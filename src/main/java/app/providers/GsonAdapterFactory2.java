package app.providers;

import com.google.gson.Gson;

import NorraFen.ConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a ConnectionManager built from Gson. The Gson is read from its provider on each get(), so
 * this factory keeps no instance of its own.
 */
public final class GsonAdapterFactory2 implements Factory<ConnectionManager> {
  private final Provider<Gson> gsonProvider;

  private GsonAdapterFactory2(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ConnectionManager get() {
    return provideGsonAdapter(gsonProvider.get());
  }

  public static GsonAdapterFactory2 create(Provider<Gson> gsonProvider) {
    return new GsonAdapterFactory2(gsonProvider);
  }

  public static ConnectionManager provideGsonAdapter(Gson gson) {
    return Preconditions.checkNotNull(GsonFactory.INSTANCE.createRemoteConfigClient(gson));
  }
}
