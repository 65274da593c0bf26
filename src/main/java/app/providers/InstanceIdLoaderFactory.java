package app.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.identity.FirebaseInstanceIdLoader;
import app.startup.RequestLogStore;

/**
 * Supplies an FirebaseInstanceIdLoader built by ProvidersModule from a Context and a RequestLogStore.
 * Nothing is kept between calls, so every get() reads both providers and calls the module again.
 */
public final class InstanceIdLoaderFactory implements Factory<FirebaseInstanceIdLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<RequestLogStore> prefsProvider;

  private InstanceIdLoaderFactory(Provider<Context> contextProvider,
      Provider<RequestLogStore> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  public static InstanceIdLoaderFactory create(
      Provider<Context> contextProvider,
      Provider<RequestLogStore> prefsProvider) {
    return new InstanceIdLoaderFactory(contextProvider, prefsProvider);
  }

  /** Proxies {@link ProvidersModule#createInstanceIdLoader }. */
  public static FirebaseInstanceIdLoader provide(Context context,
      RequestLogStore prefs) {
    return Preconditions.checkNotNull(new FirebaseInstanceIdLoader(context, prefs));
  }

  @Override
  public FirebaseInstanceIdLoader get() {
    // The Context is read before the RequestLogStore, matching the parameter order of provide.
    return provide(contextProvider.get(), prefsProvider.get());
  }
}
