package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.support.external.telegram.TelegramChannelConfig;

/**
 * Builds TelegramChannelConfig through SupportProvidersModule.instance from a Gson and a
 * RemoteConfigLoader. Nothing is kept between calls.
 */
public final class TelegramChannelConfigFactory implements ProviderUtils.Factory2<TelegramChannelConfig> {
  private final ProviderUtils.Provider<Gson> gsonProvider;

  private final ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> sourceProvider;

  private TelegramChannelConfigFactory(ProviderUtils.Provider<Gson> gsonProvider,
      ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> sourceProvider) {
    this.gsonProvider = gsonProvider;
    this.sourceProvider = sourceProvider;
  }

  public static TelegramChannelConfigFactory create(ProviderUtils.Provider<Gson> gsonProvider,
      ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> sourceProvider) {
    return new TelegramChannelConfigFactory(gsonProvider, sourceProvider);
  }

  public static TelegramChannelConfig provideChannelConfig(Gson gson, RemoteConfigs.RemoteConfigLoader remoteConfigLoader) {
    return ProviderUtils.Preconditions.checkNotNull(SupportProvidersModule.instance.provideTelegramChannelConfig(gson, remoteConfigLoader));
  }

  @Override 
  public TelegramChannelConfig get() {
    // Both providers are resolved on every call. Java evaluates arguments left to right, so Gson
    // is fetched before the loader.
    return provideChannelConfig(gsonProvider.get(), sourceProvider.get());
  }
}
