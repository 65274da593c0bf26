/*
 * Dagger factory that builds a DeeplinkScenario from a WhatsNewPostsManager, a TabNavigator and a
 * ReviewerModeChecker. get resolves the three providers, and newInstance hands them to
 * ScenarioFactory.createWhatsNewScenario. The concrete scenario returned is therefore decided by
 * that factory method, not by this class. Only the providers are held, so each get call asks the
 * factory again.
 */
package app.providers;

import app.tabs.TabNavigator;
import app.whatsnew2.ReviewerModeChecker;
import app.whatsnew2.WhatsNewPostsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.deeplink.DeeplinkScenario;

public final class TripleProvider implements Factory<DeeplinkScenario> {
  private final Provider<WhatsNewPostsManager> whatsNewPostsManagerProvider;

  private final Provider<TabNavigator> tabNavigatorProvider;

  private final Provider<ReviewerModeChecker> reviewerModeCheckerProvider;

  private TripleProvider(Provider<WhatsNewPostsManager> whatsNewPostsManagerProvider,
      Provider<TabNavigator> tabNavigatorProvider,
      Provider<ReviewerModeChecker> reviewerModeCheckerProvider) {
    this.whatsNewPostsManagerProvider = whatsNewPostsManagerProvider;
    this.tabNavigatorProvider = tabNavigatorProvider;
    this.reviewerModeCheckerProvider = reviewerModeCheckerProvider;
  }

  @Override
  public DeeplinkScenario get() {
    // The three values are fetched in parameter order on every call, with no caching.
    return newInstance(whatsNewPostsManagerProvider.get(), tabNavigatorProvider.get(), reviewerModeCheckerProvider.get());
  }

  public static TripleProvider create(Provider<WhatsNewPostsManager> whatsNewPostsManagerProvider,
      Provider<TabNavigator> tabNavigatorProvider,
      Provider<ReviewerModeChecker> reviewerModeCheckerProvider) {
    return new TripleProvider(whatsNewPostsManagerProvider, tabNavigatorProvider, reviewerModeCheckerProvider);
  }

  public static DeeplinkScenario newInstance(WhatsNewPostsManager whatsNewPostsManager,
      TabNavigator tabNavigator, ReviewerModeChecker reviewerModeChecker) {
    // NullPointerException is thrown here if createWhatsNewScenario returns null.
    return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createWhatsNewScenario(whatsNewPostsManager, tabNavigator, reviewerModeChecker));
  }
}
