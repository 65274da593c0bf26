/*
 * Supplies a DeeplinkScenario built by ScenarioFactory.INSTANCE.createAppReviewScenario from an
 * AppReviewUseCase and a ReviewTrigger. create stores both providers, and each get reads them and
 * passes the values through the static provide.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairValueFactory implements Factory<DeeplinkScenario> {
  private final Provider<app.review.AppReviewUseCase> firstProvider;

  private final Provider<app.review.ReviewTrigger> secondProvider;

  private PairValueFactory(Provider<app.review.AppReviewUseCase> firstProvider, Provider<app.review.ReviewTrigger> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public DeeplinkScenario get() {
    // firstProvider is read before secondProvider on every call, matching provide's parameter
    // order.
    return provide(firstProvider.get(), secondProvider.get());
  }

  public static PairValueFactory create(Provider<app.review.AppReviewUseCase> firstProvider,
      Provider<app.review.ReviewTrigger> secondProvider) {
    return new PairValueFactory(firstProvider, secondProvider);
  }

  public static DeeplinkScenario provide(app.review.AppReviewUseCase first, app.review.ReviewTrigger second) {
    // The scenario comes from the app-review builder even though it is typed as DeeplinkScenario.
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createAppReviewScenario(first, second));
  }
}
