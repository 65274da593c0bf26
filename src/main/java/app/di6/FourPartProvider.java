package app.di6;

import app.profile.ProfileFeature;
import app.startup.AppLogging;
import app.trading.screens.SplashPresenter;
import auth.token2.TokenManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SplashPresenter values. Nothing is cached here, so every get() asks all four providers
 * again and calls the module method again.
 */
public final class FourPartProvider implements Factory<SplashPresenter> {
    private final Provider<CoroutineModels.CoroutineScope> firstDependency;

    private final Provider<AppLogging.CoreBootstrapper> secondDependency;

    private final Provider<TokenManager> thirdDependency;

    private final Provider<ProfileFeature.AppRestarter> fourthDependency;

    private FourPartProvider(Provider<CoroutineModels.CoroutineScope> provider, Provider<AppLogging.CoreBootstrapper> provider2, Provider<TokenManager> provider3, Provider<ProfileFeature.AppRestarter> provider4) {
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
        this.fourthDependency = provider4;
    }

    public static FourPartProvider create(Provider<CoroutineModels.CoroutineScope> provider, Provider<AppLogging.CoreBootstrapper> provider2, Provider<TokenManager> provider3, Provider<ProfileFeature.AppRestarter> provider4) {
        return new FourPartProvider(provider, provider2, provider3, provider4);
    }

    /**
     * Static so callers that already hold resolved values can skip the providers. The result
     * passes through checkNotNullFromProvides before it is returned.
     */
    public static SplashPresenter createSplashPresenter(CoroutineModels.CoroutineScope coroutineScope, AppLogging.CoreBootstrapper coreBootstrapper, TokenManager tokenManager, ProfileFeature.AppRestarter appRestarter) {
        return Preconditions.checkNotNullFromProvides(AppDependencies.instance.provideSplashScreenViewModel(coroutineScope, coreBootstrapper, tokenManager, appRestarter));
    }

    @Override
    public SplashPresenter get() {
        // Java evaluates arguments left to right, so the four providers are asked in field order.
        return createSplashPresenter(this.firstDependency.get(), this.secondDependency.get(), this.thirdDependency.get(), this.fourthDependency.get());
    }
}
