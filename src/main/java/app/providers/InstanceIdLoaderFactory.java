package app.providers;

import android.content.Context;
import app.startup.AppLogging;

/**
 * Supplies an InstanceIdLoader built by ProvidersModule from a Context and a RequestLogStore.
 * Nothing is kept between calls, so every get() reads both providers and calls the module again.
 */
public final class InstanceIdLoaderFactory implements ProviderUtils.Factory2<Identifiers.InstanceIdLoader> {
  private final ProviderUtils.Provider<Context> contextProvider;

  private final ProviderUtils.Provider<AppLogging.RequestLogStore> prefsProvider;

  private InstanceIdLoaderFactory(ProviderUtils.Provider<Context> contextProvider,
      ProviderUtils.Provider<AppLogging.RequestLogStore> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  public static InstanceIdLoaderFactory create(
      ProviderUtils.Provider<Context> contextProvider,
      ProviderUtils.Provider<AppLogging.RequestLogStore> prefsProvider) {
    return new InstanceIdLoaderFactory(contextProvider, prefsProvider);
  }

  /** Proxies {@link ProvidersModule#createInstanceIdLoader }. */
  public static Identifiers.InstanceIdLoader provide(Context context,
      AppLogging.RequestLogStore prefs) {
    return ProviderUtils.Preconditions.checkNotNull(ProvidersModule.createInstanceIdLoader(context, prefs));
  }

  @Override
  public Identifiers.InstanceIdLoader get() {
    // The Context is read before the RequestLogStore, matching the parameter order of provide.
    return provide(contextProvider.get(), prefsProvider.get());
  }
}
