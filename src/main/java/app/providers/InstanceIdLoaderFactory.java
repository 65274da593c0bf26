package app.providers;

import android.content.Context;
import app.startup.AppLogging;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.identity.FirebaseInstanceIdLoader;

/**
 * Supplies an FirebaseInstanceIdLoader built by ProvidersModule from a Context and a RequestLogStore.
 * Nothing is kept between calls, so every get() reads both providers and calls the module again.
 */
public final class InstanceIdLoaderFactory implements Factory<Identifiers.InstanceIdLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLogging.RequestLogStore> prefsProvider;

  private InstanceIdLoaderFactory(Provider<Context> contextProvider,
      Provider<AppLogging.RequestLogStore> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  public static InstanceIdLoaderFactory create(
      Provider<Context> contextProvider,
      Provider<AppLogging.RequestLogStore> prefsProvider) {
    return new InstanceIdLoaderFactory(contextProvider, prefsProvider);
  }

  /** Proxies {@link ProvidersModule#createInstanceIdLoader }. */
  public static Identifiers.InstanceIdLoader provide(Context context,
      AppLogging.RequestLogStore prefs) {
    return Preconditions.checkNotNull(ProvidersModule.createInstanceIdLoader(context, prefs));
  }

  @Override
  public Identifiers.InstanceIdLoader get() {
    // The Context is read before the RequestLogStore, matching the parameter order of provide.
    return provide(contextProvider.get(), prefsProvider.get());
  }
}
