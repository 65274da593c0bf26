package app.providers;

import app.auth.popup.AuthCallbacks;
import app.whatsnew2.ReviewerModeChecker;
import app.whatsnew2.UnseenPostsCounter;
import app.whatsnew2.WhatsNewPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Despite the class name, this yields a WhatsNewPresenter built by
 * WhatsNewFactory.createWhatsNewBadgeUseCase.
 */
public final class SeriesFactory implements Factory<WhatsNewPresenter> {
    /**
     * The field names don't match their contents: chart holds the scope, series the reviewer-mode
     * checker, symbol the unseen-posts counter, and interval the categories use case.
     */
    private final Provider<CoroutineModels.CoroutineScope> chartProvider;
    private final Provider<ReviewerModeChecker> seriesProvider;
    private final Provider<UnseenPostsCounter> symbolProvider;
    private final Provider<AuthCallbacks.CategoriesUseCase> intervalProvider;

    private SeriesFactory(Provider<CoroutineModels.CoroutineScope> chartProvider, Provider<ReviewerModeChecker> seriesProvider, Provider<UnseenPostsCounter> symbolProvider, Provider<AuthCallbacks.CategoriesUseCase> intervalProvider) {
        this.chartProvider = chartProvider;
        this.seriesProvider = seriesProvider;
        this.symbolProvider = symbolProvider;
        this.intervalProvider = intervalProvider;
    }

    public static SeriesFactory create(Provider<CoroutineModels.CoroutineScope> chartProvider, Provider<ReviewerModeChecker> seriesProvider, Provider<UnseenPostsCounter> symbolProvider, Provider<AuthCallbacks.CategoriesUseCase> intervalProvider) {
        return new SeriesFactory(chartProvider, seriesProvider, symbolProvider, intervalProvider);
    }

    public static WhatsNewPresenter provide(CoroutineModels.CoroutineScope scope, ReviewerModeChecker reviewerModeChecker, UnseenPostsCounter unseenPostsCounter, AuthCallbacks.CategoriesUseCase categoriesUseCase) {
        return Preconditions.checkNotNull(WhatsNewFactory.instance.createWhatsNewBadgeUseCase(scope, reviewerModeChecker, unseenPostsCounter, categoriesUseCase));
    }

    @Override
    public WhatsNewPresenter get() {
        // Keep this order aligned with provide(). All four providers are read again on each get().
        return provide(this.chartProvider.get(), this.seriesProvider.get(), this.symbolProvider.get(), this.intervalProvider.get());
    }
}
