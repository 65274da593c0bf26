/*
 * Supplies PaymentAvailabilityConfig for Dagger from three inputs: the remote config, a payments
 * feature restriction and a reviewer-mode checker. get() reads each stored provider once per call
 * and passes the values by position to provide. provide hands them to ConfigModule and rejects a
 * null result with NullPointerException.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.payments2.PaymentsFeatureRestriction;
import app.payments2.PaymentAvailabilityConfig;
import NorraFen.RemoteConfig;
import app.reviewmode.ReviewerModeChecker;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopicSubscriptionProvider
    implements Factory<PaymentAvailabilityConfig> {
  /**
   * Field names do not follow the types. contextProvider yields the RemoteConfig,
   * dependencyProvider the PaymentsRestrictionConfig, and listenerProvider the
   * ReviewerModeChecker.
   */
  private final Provider<RemoteConfig> contextProvider;

  private final Provider<PaymentsFeatureRestriction> dependencyProvider;

  private final Provider<ReviewerModeChecker> listenerProvider;

  /**
   * Private, so instances come only from create. create keeps the argument order remote config,
   * restriction, checker, and get() relies on that order.
   */
  private TopicSubscriptionProvider(
      Provider<RemoteConfig> contextProvider,
      Provider<PaymentsFeatureRestriction> dependencyProvider,
      Provider<ReviewerModeChecker> listenerProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
    this.listenerProvider = listenerProvider;
  }

  public static TopicSubscriptionProvider create(
      Provider<RemoteConfig> contextProvider,
      Provider<PaymentsFeatureRestriction> dependencyProvider,
      Provider<ReviewerModeChecker> listenerProvider) {
    return new TopicSubscriptionProvider(contextProvider, dependencyProvider, listenerProvider);
  }

  /**
   * Parameter names differ from their types. The order, not the names, decides which value
   * ConfigModule receives in each position.
   */
  public static PaymentAvailabilityConfig provide(
      RemoteConfig remoteConfig,
      PaymentsFeatureRestriction featureAvailabilityDefaultConfig,
      ReviewerModeChecker reviewModeEventLogger) {
    return checkNotNull(
        ConfigModule.INSTANCE.providePaymentsRestrictionProvider(
            remoteConfig, featureAvailabilityDefaultConfig, reviewModeEventLogger));
  }

  @Override
  public PaymentAvailabilityConfig get() {
    // Asks ConfigModule again on every call, so no earlier config is reused here.
    return provide(contextProvider.get(), dependencyProvider.get(), listenerProvider.get());
  }
}
