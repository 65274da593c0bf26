package app.providers;

import deeplink.LinkHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a LinkHandler, built as an app review scenario from a ReviewFlow and a ReviewTrigger.
 */
public final class PairValueFactory implements Factory<LinkHandler> {
  private final Provider<review.ReviewFlow> firstProvider;

  private final Provider<app.review.ReviewTrigger> secondProvider;

  private PairValueFactory(Provider<review.ReviewFlow> firstProvider, Provider<app.review.ReviewTrigger> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public LinkHandler get() {
    // Both providers are resolved on each call, ReviewFlow first. The two parameter types differ,
    // so swapping the arguments would not compile.
    return provide(firstProvider.get(), secondProvider.get());
  }

  public static PairValueFactory create(Provider<review.ReviewFlow> firstProvider,
      Provider<app.review.ReviewTrigger> secondProvider) {
    return new PairValueFactory(firstProvider, secondProvider);
  }

  public static LinkHandler provide(review.ReviewFlow first, app.review.ReviewTrigger second) {
    return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createAppReviewScenario(first, second));
  }
}
