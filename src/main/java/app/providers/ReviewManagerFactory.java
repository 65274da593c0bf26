package app.providers;

import android.content.Context;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewManagerFactory implements Factory2<ReviewManager> {
    private final Provider<Context> contextProvider;
    /**
     * Held directly rather than behind a Provider, so every get() uses the same AppReviewFactory.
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
        return Wrappers.checkNotNull(appReviewFactory.createReviewManager(context));
    }

    @Override
    public ReviewManager get() {
        // Module first, context second, matching the parameter order of provide.
        return provide(this.module, this.contextProvider.get());
    }
}
