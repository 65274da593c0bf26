package app.providers;

import static inject.NullChecks.checkNotNull;

import inject.Factory2;
import inject.Provider;
import app.providers.PaymentsRestrictionConfig;
import app.providers.PaymentsRestrictionProvider;
import app.providers.RemoteConfigLoader;
import app.providers.ReviewerModeAvailabilityUseCase;

public final class TopicSubscriptionProvider
    implements Factory2<PaymentsRestrictionProvider> {
  /**
   * Field names do not follow the types. contextProvider yields the RemoteConfigLoader,
   * dependencyProvider the PaymentsRestrictionConfig, and listenerProvider the
   * ReviewerModeAvailabilityUseCase.
   */
  private final Provider<RemoteConfigLoader> contextProvider;

  private final Provider<PaymentsRestrictionConfig> dependencyProvider;

  private final Provider<ReviewerModeAvailabilityUseCase> listenerProvider;

  private TopicSubscriptionProvider(
      Provider<RemoteConfigLoader> contextProvider,
      Provider<PaymentsRestrictionConfig> dependencyProvider,
      Provider<ReviewerModeAvailabilityUseCase> listenerProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
    this.listenerProvider = listenerProvider;
  }

  public static TopicSubscriptionProvider create(
      Provider<RemoteConfigLoader> contextProvider,
      Provider<PaymentsRestrictionConfig> dependencyProvider,
      Provider<ReviewerModeAvailabilityUseCase> listenerProvider) {
    return new TopicSubscriptionProvider(contextProvider, dependencyProvider, listenerProvider);
  }

  /**
   * ConfigModule takes the three values by position, in the same order the constructor and get()
   * use. Swapping any two changes which value it receives.
   */
  public static PaymentsRestrictionProvider provide(
      RemoteConfigLoader remoteConfig,
      PaymentsRestrictionConfig featureAvailabilityDefaultConfig,
      ReviewerModeAvailabilityUseCase reviewModeEventLogger) {
    return checkNotNull(
        ConfigModule.INSTANCE.providePaymentsRestrictionProvider(
            remoteConfig, featureAvailabilityDefaultConfig, reviewModeEventLogger));
  }

  @Override
  public PaymentsRestrictionProvider get() {
    // All three dependencies are resolved again on every call.
    return provide(contextProvider.get(), dependencyProvider.get(), listenerProvider.get());
  }
}
