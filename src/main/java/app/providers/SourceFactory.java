package app.providers;

/**
 * Supplies the PrivacyPolicyLandingPathProvider from SupportProvidersModule.instance. This class
 * keeps no built instance.
 */
public final class SourceFactory implements ProviderUtils.Factory2<LegalDocumentsModels.PrivacyPolicyLandingPathProvider> {
  private final ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> provider;

  private SourceFactory(ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> provider) {
    this.provider = provider;
  }

  public static SourceFactory create(
      ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> loaderProvider) {
    return new SourceFactory(loaderProvider);
  }

  /**
   * Static, so callers that already hold a loader can build one without a factory.
   */
  public static LegalDocumentsModels.PrivacyPolicyLandingPathProvider provideSource(
      RemoteConfigs.RemoteConfigLoader remoteConfigLoader) {
    return ProviderUtils.Preconditions
        .checkNotNull(SupportProvidersModule.instance.providePrivacyPolicyLandingPathProvider(remoteConfigLoader));
  }

  @Override
  public LegalDocumentsModels.PrivacyPolicyLandingPathProvider get() {
    // The loader provider is asked again on every call.
    return provideSource(provider.get());
  }
}
