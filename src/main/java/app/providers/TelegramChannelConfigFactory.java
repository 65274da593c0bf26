/*
 * Dagger-style factory for TelegramChannelConfig whose get() pulls a Gson and a RemoteConfig from
 * two providers and passes both to the static provideChannelConfig, which callers can also use
 * directly with instances they already hold.
 */
package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.support.external.telegram.TelegramChannelConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;

/**
 * Builds TelegramChannelConfig through SupportProvidersModule.instance from a Gson and a
 * RemoteConfig. Nothing is kept between calls.
 */
public final class TelegramChannelConfigFactory implements Factory<TelegramChannelConfig> {
  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteConfig> sourceProvider;

  private TelegramChannelConfigFactory(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> sourceProvider) {
    this.gsonProvider = gsonProvider;
    this.sourceProvider = sourceProvider;
  }

  public static TelegramChannelConfigFactory create(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> sourceProvider) {
    return new TelegramChannelConfigFactory(gsonProvider, sourceProvider);
  }

  public static TelegramChannelConfig provideChannelConfig(Gson gson, RemoteConfig remoteConfigLoader) {
    // checkNotNull turns a null from provideTelegramChannelConfig into a NullPointerException, so
    // the injected config is never null.
    return Preconditions.checkNotNull(SupportProvidersModule.INSTANCE.provideTelegramChannelConfig(gson, remoteConfigLoader));
  }

  @Override 
  public TelegramChannelConfig get() {
    // Both providers are queried on every call, Gson first and then RemoteConfig, since Java
    // evaluates arguments left to right.
    return provideChannelConfig(gsonProvider.get(), sourceProvider.get());
  }
}
