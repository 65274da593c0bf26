/*
 * Factory yielding a legal.consent.PolicyPathProvider built from RemoteConfig by
 * SupportProvidersModule.INSTANCE.providePrivacyPolicyLandingPathProvider.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;

public final class SourceFactory implements Factory<legal.consent.PolicyPathProvider> {
  /**
   * Source of the RemoteConfig; it is read afresh on each get(), since the factory caches nothing.
   */
  private final Provider<RemoteConfig> provider;

  private SourceFactory(Provider<RemoteConfig> provider) {
    this.provider = provider;
  }

  public static SourceFactory create(
      Provider<RemoteConfig> loaderProvider) {
    return new SourceFactory(loaderProvider);
  }

  public static legal.consent.PolicyPathProvider provideSource(
      RemoteConfig remoteConfigLoader) {
    // A null path provider from the module throws NullPointerException instead of being handed
    // out.
    return Preconditions.checkNotNull(SupportProvidersModule.INSTANCE.providePrivacyPolicyLandingPathProvider(remoteConfigLoader));
  }

  @Override
  public legal.consent.PolicyPathProvider get() {
    return provideSource(provider.get());
  }
}
