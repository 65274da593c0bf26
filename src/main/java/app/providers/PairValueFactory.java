package app.providers;

import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;
import deeplink.LinkHandler;

/**
 * Supplies a LinkHandler, built as an app review scenario from a ReviewFlow and a ReviewTrigger.
 */
public final class PairValueFactory implements z9Dv4niie8ki<LinkHandler> {
  private final EXYIxBJ7Qk2YhMoqh<review.ReviewFlow> firstProvider;

  private final EXYIxBJ7Qk2YhMoqh<app.review.ReviewTrigger> secondProvider;

  private PairValueFactory(EXYIxBJ7Qk2YhMoqh<review.ReviewFlow> firstProvider, EXYIxBJ7Qk2YhMoqh<app.review.ReviewTrigger> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public LinkHandler get() {
    // Both providers are resolved on each call, ReviewFlow first. The two parameter types differ,
    // so swapping the arguments would not compile.
    return provide(firstProvider.get(), secondProvider.get());
  }

  public static PairValueFactory create(EXYIxBJ7Qk2YhMoqh<review.ReviewFlow> firstProvider,
      EXYIxBJ7Qk2YhMoqh<app.review.ReviewTrigger> secondProvider) {
    return new PairValueFactory(firstProvider, secondProvider);
  }

  public static LinkHandler provide(review.ReviewFlow first, app.review.ReviewTrigger second) {
    return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(ScenarioFactory.instance.createAppReviewScenario(first, second));
  }
}
