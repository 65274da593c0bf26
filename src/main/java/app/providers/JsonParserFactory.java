package app.providers;

import com.google.gson.Gson;

/**
 * Supplies the PaymentsRestrictionConfig from ConfigFactories.createRestrictionConfig, which takes
 * a Gson instance, the remote config loader and the reviewer-mode availability use case.
 */
public final class JsonParserFactory implements ProviderUtils.Factory2<PaymentsRestrictions.PaymentsRestrictionConfig> {
  private final ProviderUtils.Provider<Gson> gsonProvider;

  private final ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> clientProvider;

  private final ProviderUtils.Provider<ReviewerMode.ReviewerModeAvailabilityUseCase> configProvider;

  private JsonParserFactory(ProviderUtils.Provider<Gson> gsonProvider,
      ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> clientProvider,
      ProviderUtils.Provider<ReviewerMode.ReviewerModeAvailabilityUseCase> configProvider) {
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  public static JsonParserFactory create(
      ProviderUtils.Provider<Gson> gsonProvider,
      ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> clientProvider,
      ProviderUtils.Provider<ReviewerMode.ReviewerModeAvailabilityUseCase> configProvider) {
    return new JsonParserFactory(gsonProvider, clientProvider, configProvider);
  }

  public static PaymentsRestrictions.PaymentsRestrictionConfig provide(Gson gson,
      RemoteConfigs.RemoteConfigLoader remoteConfigLoader,
      ReviewerMode.ReviewerModeAvailabilityUseCase reviewerModeAvailabilityUseCase) {
    return ProviderUtils.Preconditions.checkNotNull(ConfigFactories.INSTANCE.createRestrictionConfig(gson, remoteConfigLoader, reviewerModeAvailabilityUseCase));
  }

  @Override
  public PaymentsRestrictions.PaymentsRestrictionConfig get() {
    // gsonProvider, clientProvider and configProvider are passed in that order. Each get()
    // resolves them again and keeps nothing.
    return provide(gsonProvider.get(), clientProvider.get(), configProvider.get());
  }
}
