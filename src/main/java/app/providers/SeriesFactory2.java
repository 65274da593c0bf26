/*
 * Supplies a WhatsNewBadge built by WhatsNewFactory from an UnseenPostsCounter and a
 * ReviewerModeChecker. The factory holds only the two providers set through create, and each get
 * call resolves them and runs newInstance.
 */
package app.providers;

import app.whatsnew2.ReviewerModeChecker;
import app.whatsnew2.UnseenPostsCounter;
import app.whatsnew2.WhatsNewBadge;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SeriesFactory2 implements Factory<WhatsNewBadge> {

  private final Provider<UnseenPostsCounter> unseenPostsCounterProvider;
  private final Provider<ReviewerModeChecker> reviewerModeCheckerProvider;

  private SeriesFactory2(Provider<UnseenPostsCounter> unseenPostsCounterProvider,
      Provider<ReviewerModeChecker> reviewerModeCheckerProvider) {
    this.unseenPostsCounterProvider = unseenPostsCounterProvider;
    this.reviewerModeCheckerProvider = reviewerModeCheckerProvider;
  }

  @Override
  public WhatsNewBadge get() {
    // No result is stored, so repeated calls invoke WhatsNewFactory again rather than returning a
    // shared badge.
    return newInstance(unseenPostsCounterProvider.get(), reviewerModeCheckerProvider.get());
  }

  public static SeriesFactory2 create(Provider<UnseenPostsCounter> unseenPostsCounterProvider,
      Provider<ReviewerModeChecker> reviewerModeCheckerProvider) {
    return new SeriesFactory2(unseenPostsCounterProvider, reviewerModeCheckerProvider);
  }

  /**
   * Usable without a factory instance when both inputs are at hand; a null badge from
   * WhatsNewFactory raises NullPointerException.
   */
  public static WhatsNewBadge newInstance(UnseenPostsCounter unseenPostsCounter, ReviewerModeChecker reviewerModeChecker) {
    return Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createUnseenPostsNotifier(unseenPostsCounter, reviewerModeChecker));
  }
}
