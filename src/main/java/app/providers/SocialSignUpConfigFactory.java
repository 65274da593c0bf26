package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.authorization.socialNetworks.SocialSignUpConfig;

/**
 * Each get() builds a new config from the current Gson and remote-config loader. Only the
 * providers are held, never a built config.
 */
public final class SocialSignUpConfigFactory implements Providers.Factory2<SocialSignUpConfig> {
  private final Providers.Provider<Gson> gsonProvider;

  private final Providers.Provider<RemoteConfigs.RemoteConfigLoader> settingsProvider;

  private SocialSignUpConfigFactory(Providers.Provider<Gson> gsonProvider,
      Providers.Provider<RemoteConfigs.RemoteConfigLoader> settingsProvider) {
    this.gsonProvider = gsonProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SocialSignUpConfig get() {
    return newInstance(gsonProvider.get(), settingsProvider.get());
  }

  public static SocialSignUpConfigFactory create(Providers.Provider<Gson> gsonProvider,
      Providers.Provider<RemoteConfigs.RemoteConfigLoader> settingsProvider) {
    return new SocialSignUpConfigFactory(gsonProvider, settingsProvider);
  }

  public static SocialSignUpConfig newInstance(Gson gson,
      RemoteConfigs.RemoteConfigLoader settings) {
    // Gson goes first, then the loader, matching newInstance's parameter order.
    return Providers.Wrappers.checkNotNull(AuthModule.INSTANCE.provideSocialSignUpConfig(gson, settings));
  }
}
