/*
 * Builds a SocialSignUpConfig for Dagger from a Gson instance and a RemoteConfig, which get()
 * resolves from providers and passes to AuthModule's provideSocialSignUpConfig. newInstance is
 * also public, so the same config can be built from objects that are already resolved, without
 * going through a factory instance.
 */
package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.authorization.socialNetworks.SocialSignUpConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;

public final class SocialSignUpConfigFactory implements Factory<SocialSignUpConfig> {
  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteConfig> settingsProvider;

  private SocialSignUpConfigFactory(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> settingsProvider) {
    this.gsonProvider = gsonProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SocialSignUpConfig get() {
    return newInstance(gsonProvider.get(), settingsProvider.get());
  }

  public static SocialSignUpConfigFactory create(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> settingsProvider) {
    return new SocialSignUpConfigFactory(gsonProvider, settingsProvider);
  }

  public static SocialSignUpConfig newInstance(Gson gson,
      RemoteConfig settings) {
    // A null config from AuthModule raises a NullPointerException here rather than being handed to
    // injection targets.
    return Preconditions.checkNotNull(AuthModule.INSTANCE.provideSocialSignUpConfig(gson, settings));
  }
}
