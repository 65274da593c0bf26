/*
 * Creates a Play Core ReviewManager by calling createReviewManager on an AppReviewFactory instance
 * with a Context supplied by a provider.
 */
package app.providers;

import android.content.Context;
import com.google.android.play.core.review.ReviewManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewManagerFactory implements Factory<ReviewManager> {
    private final Provider<Context> contextProvider;
    /**
     * The module is held as an instance rather than reached through a static singleton, so the
     * caller chooses which AppReviewFactory is used, and that one is reused for every get.
     */
    private final AppReviewFactory module;

    private ReviewManagerFactory(AppReviewFactory appReviewFactory, Provider<Context> provider) {
        this.module = appReviewFactory;
        this.contextProvider = provider;
    }

    public static ReviewManagerFactory create(AppReviewFactory appReviewFactory, Provider<Context> provider) {
        return new ReviewManagerFactory(appReviewFactory, provider);
    }

    public static ReviewManager provide(AppReviewFactory appReviewFactory, Context context) {
        // A null manager from the module makes checkNotNull throw instead of passing null on.
        return Preconditions.checkNotNull(appReviewFactory.createReviewManager(context));
    }

    @Override
    public ReviewManager get() {
        // Only the Context is resolved per call; the module reference was fixed at construction.
        return provide(this.module, this.contextProvider.get());
    }
}
