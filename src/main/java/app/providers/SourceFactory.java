package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;

/**
 * Supplies the PrivacyPolicyLandingPathProvider from SupportProvidersModule.instance. This class
 * keeps no built instance.
 */
public final class SourceFactory implements Factory<LegalDocumentsModels.PrivacyPolicyLandingPathProvider> {
  private final Provider<RemoteConfigs.RemoteConfigLoader> provider;

  private SourceFactory(Provider<RemoteConfigs.RemoteConfigLoader> provider) {
    this.provider = provider;
  }

  public static SourceFactory create(
      Provider<RemoteConfigs.RemoteConfigLoader> loaderProvider) {
    return new SourceFactory(loaderProvider);
  }

  /**
   * Static, so callers that already hold a loader can build one without a factory.
   */
  public static LegalDocumentsModels.PrivacyPolicyLandingPathProvider provideSource(
      RemoteConfigs.RemoteConfigLoader remoteConfigLoader) {
    return Preconditions.checkNotNull(SupportProvidersModule.instance.providePrivacyPolicyLandingPathProvider(remoteConfigLoader));
  }

  @Override
  public LegalDocumentsModels.PrivacyPolicyLandingPathProvider get() {
    // The loader provider is asked again on every call.
    return provideSource(provider.get());
  }
}
