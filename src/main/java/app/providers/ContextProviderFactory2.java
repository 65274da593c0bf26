/*
 * Builds a ReviewAvailabilityConfig by calling createAppReviewStorage on an AppReviewFactory
 * instance, with a Context taken from a provider on each get.
 */
package app.providers;

import android.content.Context;
import app.review.ReviewAvailabilityConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextProviderFactory2 implements Factory<ReviewAvailabilityConfig> {
  /**
   * This is held directly rather than through a Provider, so every get uses the same module
   * instance that was passed to create.
   */
  private final AppReviewFactory moduleProvider;

  private final Provider<Context> contextProvider;

  private ContextProviderFactory2(
      AppReviewFactory moduleProvider, Provider<Context> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewAvailabilityConfig get() {
    return provide(moduleProvider, contextProvider.get());
  }

  public static ContextProviderFactory2 create(
      AppReviewFactory moduleProvider, Provider<Context> contextProvider) {
    return new ContextProviderFactory2(moduleProvider, contextProvider);
  }

  public static ReviewAvailabilityConfig provide(AppReviewFactory module, Context context) {
    // A null result from the module is rejected with NullPointerException, so neither get nor
    // provide returns null.
    return Preconditions.checkNotNull(module.createAppReviewStorage(context));
  }
}
