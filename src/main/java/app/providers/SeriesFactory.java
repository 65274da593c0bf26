package app.providers;

import app.auth.popup.AuthCallbacks;
import app.whatsnew2.ReviewerModeChecker;
import app.whatsnew2.UnseenPostsCounter;
import app.whatsnew2.WhatsNewPresenter;

/**
 * Despite the class name, this yields a WhatsNewPresenter built by
 * WhatsNewFactory.createWhatsNewBadgeUseCase.
 */
public final class SeriesFactory implements ProviderUtils.Factory2<WhatsNewPresenter> {
    /**
     * The field names don't match their contents: chart holds the scope, series the reviewer-mode
     * checker, symbol the unseen-posts counter, and interval the categories use case.
     */
    private final ProviderUtils.Provider<CoroutineModels.CoroutineScope> chartProvider;
    private final ProviderUtils.Provider<ReviewerModeChecker> seriesProvider;
    private final ProviderUtils.Provider<UnseenPostsCounter> symbolProvider;
    private final ProviderUtils.Provider<AuthCallbacks.CategoriesUseCase> intervalProvider;

    private SeriesFactory(ProviderUtils.Provider<CoroutineModels.CoroutineScope> chartProvider, ProviderUtils.Provider<ReviewerModeChecker> seriesProvider, ProviderUtils.Provider<UnseenPostsCounter> symbolProvider, ProviderUtils.Provider<AuthCallbacks.CategoriesUseCase> intervalProvider) {
        this.chartProvider = chartProvider;
        this.seriesProvider = seriesProvider;
        this.symbolProvider = symbolProvider;
        this.intervalProvider = intervalProvider;
    }

    public static SeriesFactory create(ProviderUtils.Provider<CoroutineModels.CoroutineScope> chartProvider, ProviderUtils.Provider<ReviewerModeChecker> seriesProvider, ProviderUtils.Provider<UnseenPostsCounter> symbolProvider, ProviderUtils.Provider<AuthCallbacks.CategoriesUseCase> intervalProvider) {
        return new SeriesFactory(chartProvider, seriesProvider, symbolProvider, intervalProvider);
    }

    public static WhatsNewPresenter provide(CoroutineModels.CoroutineScope scope, ReviewerModeChecker reviewerModeChecker, UnseenPostsCounter unseenPostsCounter, AuthCallbacks.CategoriesUseCase categoriesUseCase) {
        return ProviderUtils.Preconditions.checkNotNull(WhatsNewFactory.instance.createWhatsNewBadgeUseCase(scope, reviewerModeChecker, unseenPostsCounter, categoriesUseCase));
    }

    @Override
    public WhatsNewPresenter get() {
        // Keep this order aligned with provide(). All four providers are read again on each get().
        return provide(this.chartProvider.get(), this.seriesProvider.get(), this.symbolProvider.get(), this.intervalProvider.get());
    }
}
