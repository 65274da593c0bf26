/*
 * Creates a ReviewTrigger by calling createAppReviewLauncher on an AppReviewFactory instance with
 * an AppReviewUseCase and a ResumedActivityProvider. The AppReviewFactory is held directly rather
 * than through a provider, so every get reuses the same receiver, while the other two inputs come
 * fresh from their providers.
 */
package app.providers;

import app.activity.ResumedActivityProvider;
import app.review.AppReviewUseCase;
import app.review.ReviewTrigger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ThreeArgFactory2 implements Factory<ReviewTrigger> {

    /**
     * context holds the AppReviewFactory itself, valueProvider supplies the AppReviewUseCase, and
     * configProvider supplies the ResumedActivityProvider.
     */
    private final AppReviewFactory context;

    private final Provider<AppReviewUseCase> valueProvider;

    private final Provider<ResumedActivityProvider> configProvider;

    private ThreeArgFactory2(AppReviewFactory appReviewFactory, Provider<AppReviewUseCase> reviewDelegateProvider, Provider<ResumedActivityProvider> resumedActivityProviderProvider) {
        this.context = appReviewFactory;
        this.valueProvider = reviewDelegateProvider;
        this.configProvider = resumedActivityProviderProvider;
    }

    public static ThreeArgFactory2 create(AppReviewFactory appReviewFactory, Provider<AppReviewUseCase> reviewDelegateProvider, Provider<ResumedActivityProvider> resumedActivityProviderProvider) {
        return new ThreeArgFactory2(appReviewFactory, reviewDelegateProvider, resumedActivityProviderProvider);
    }

    public static ReviewTrigger provideInstance(AppReviewFactory appReviewFactory, AppReviewUseCase reviewDelegate, ResumedActivityProvider resumedActivityProvider) {
        // A null from createAppReviewLauncher becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appReviewFactory.createAppReviewLauncher(reviewDelegate, resumedActivityProvider));
    }

    @Override // Provider
    public ReviewTrigger get() {
        return provideInstance(context, this.valueProvider.get(), this.configProvider.get());
    }
}
