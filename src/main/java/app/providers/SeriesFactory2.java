package app.providers;

import app.whatsnew2.ReviewerModeChecker;
import app.whatsnew2.UnseenPostsCounter;
import app.whatsnew2.WhatsNewBadge;

/**
 * Each get call reads the counter provider before the reviewer-mode provider and passes both to
 * WhatsNewFactory. Nothing is cached.
 */
public final class SeriesFactory2 implements ProviderUtils.Factory2<WhatsNewBadge> {

  private final ProviderUtils.Provider<UnseenPostsCounter> unseenPostsCounterProvider;
  private final ProviderUtils.Provider<ReviewerModeChecker> reviewerModeCheckerProvider;

  private SeriesFactory2(ProviderUtils.Provider<UnseenPostsCounter> unseenPostsCounterProvider,
      ProviderUtils.Provider<ReviewerModeChecker> reviewerModeCheckerProvider) {
    this.unseenPostsCounterProvider = unseenPostsCounterProvider;
    this.reviewerModeCheckerProvider = reviewerModeCheckerProvider;
  }

  @Override
  public WhatsNewBadge get() {
    return newInstance(unseenPostsCounterProvider.get(), reviewerModeCheckerProvider.get());
  }

  public static SeriesFactory2 create(ProviderUtils.Provider<UnseenPostsCounter> unseenPostsCounterProvider,
      ProviderUtils.Provider<ReviewerModeChecker> reviewerModeCheckerProvider) {
    return new SeriesFactory2(unseenPostsCounterProvider, reviewerModeCheckerProvider);
  }

  /**
   * Static, so a badge can be made from existing instances. The argument order must match
   * createUnseenPostsNotifier, with the counter first.
   */
  public static WhatsNewBadge newInstance(UnseenPostsCounter unseenPostsCounter, ReviewerModeChecker reviewerModeChecker) {
    return ProviderUtils.Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createUnseenPostsNotifier(unseenPostsCounter, reviewerModeChecker));
  }
}
