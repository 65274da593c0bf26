/*
 * Produces a WhatsNewPresenter from a coroutine scope, a ReviewerModeChecker, an
 * UnseenPostsCounter and a CategoriesUseCase, and leaves construction to
 * WhatsNewFactory.createWhatsNewBadgeUseCase. create fills the four Provider fields once, and
 * every get reads them.
 */
package app.providers;

import app.whatsnew2.ReviewerModeChecker;
import app.whatsnew2.UnseenPostsCounter;
import app.whatsnew2.WhatsNewPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.auth.popup.CategoriesUseCase;

public final class SeriesFactory implements Factory<WhatsNewPresenter> {
    /**
     * Supplies the CoroutineScope, the first argument of provide. seriesProvider, symbolProvider
     * and intervalProvider supply the checker, the counter and the use case, in that order.
     */
    private final Provider<CoroutineScope> chartProvider;
    private final Provider<ReviewerModeChecker> seriesProvider;
    private final Provider<UnseenPostsCounter> symbolProvider;
    private final Provider<CategoriesUseCase> intervalProvider;

    private SeriesFactory(Provider<CoroutineScope> chartProvider, Provider<ReviewerModeChecker> seriesProvider, Provider<UnseenPostsCounter> symbolProvider, Provider<CategoriesUseCase> intervalProvider) {
        this.chartProvider = chartProvider;
        this.seriesProvider = seriesProvider;
        this.symbolProvider = symbolProvider;
        this.intervalProvider = intervalProvider;
    }

    public static SeriesFactory create(Provider<CoroutineScope> chartProvider, Provider<ReviewerModeChecker> seriesProvider, Provider<UnseenPostsCounter> symbolProvider, Provider<CategoriesUseCase> intervalProvider) {
        return new SeriesFactory(chartProvider, seriesProvider, symbolProvider, intervalProvider);
    }

    public static WhatsNewPresenter provide(CoroutineScope scope, ReviewerModeChecker reviewerModeChecker, UnseenPostsCounter unseenPostsCounter, CategoriesUseCase categoriesUseCase) {
        return Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createWhatsNewBadgeUseCase(scope, reviewerModeChecker, unseenPostsCounter, categoriesUseCase));
    }

    @Override
    public WhatsNewPresenter get() {
        // Each provider is asked again on every call, left to right. Whether the scope is fresh or
        // shared therefore depends on how the CoroutineScope provider is bound.
        return provide(this.chartProvider.get(), this.seriesProvider.get(), this.symbolProvider.get(), this.intervalProvider.get());
    }
}
