package app.providers;

import android.content.Context;
import app.review.ReviewAvailabilityConfig;

public final class ContextProviderFactory2 implements Providers.Factory2<ReviewAvailabilityConfig> {
  /**
   * A plain module reference, reused on every call. Only the Context comes from a provider.
   */
  private final AppReviewFactory moduleProvider;

  private final Providers.Provider<Context> contextProvider;

  private ContextProviderFactory2(
      AppReviewFactory moduleProvider, Providers.Provider<Context> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewAvailabilityConfig get() {
    return provide(moduleProvider, contextProvider.get());
  }

  public static ContextProviderFactory2 create(
      AppReviewFactory moduleProvider, Providers.Provider<Context> contextProvider) {
    return new ContextProviderFactory2(moduleProvider, contextProvider);
  }

  /**
   * Builds the review config through the given module, so callers can pass a different module
   * instance.
   */
  public static ReviewAvailabilityConfig provide(AppReviewFactory module, Context context) {
    return Providers.Wrappers.checkNotNull(module.createAppReviewStorage(context));
  }
}
