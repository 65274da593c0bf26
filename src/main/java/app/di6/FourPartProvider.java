package app.di6;

import app.profile.ProfileFeature;
import app.startup.AppLogging;
import app.trading.screens.SplashPresenter;
import auth.token2.TokenManager;

/**
 * Supplies SplashPresenter values. Nothing is cached here, so every get() asks all four providers
 * again and calls the module method again.
 */
public final class FourPartProvider implements ProviderUtils.Factory2<SplashPresenter> {
    private final ProviderUtils.Provider<CoroutineModels.CoroutineScope> firstDependency;

    private final ProviderUtils.Provider<AppLogging.CoreBootstrapper> secondDependency;

    private final ProviderUtils.Provider<TokenManager> thirdDependency;

    private final ProviderUtils.Provider<ProfileFeature.AppRestarter> fourthDependency;

    private FourPartProvider(ProviderUtils.Provider<CoroutineModels.CoroutineScope> provider, ProviderUtils.Provider<AppLogging.CoreBootstrapper> provider2, ProviderUtils.Provider<TokenManager> provider3, ProviderUtils.Provider<ProfileFeature.AppRestarter> provider4) {
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
        this.fourthDependency = provider4;
    }

    public static FourPartProvider create(ProviderUtils.Provider<CoroutineModels.CoroutineScope> provider, ProviderUtils.Provider<AppLogging.CoreBootstrapper> provider2, ProviderUtils.Provider<TokenManager> provider3, ProviderUtils.Provider<ProfileFeature.AppRestarter> provider4) {
        return new FourPartProvider(provider, provider2, provider3, provider4);
    }

    /**
     * Static so callers that already hold resolved values can skip the providers. The result
     * passes through checkNotNullFromProvides before it is returned.
     */
    public static SplashPresenter createSplashPresenter(CoroutineModels.CoroutineScope coroutineScope, AppLogging.CoreBootstrapper coreBootstrapper, TokenManager tokenManager, ProfileFeature.AppRestarter appRestarter) {
        return ProviderUtils.Preconditions.checkNotNullFromProvides(AppDependencies.instance.provideSplashScreenViewModel(coroutineScope, coreBootstrapper, tokenManager, appRestarter));
    }

    @Override
    public SplashPresenter get() {
        // Java evaluates arguments left to right, so the four providers are asked in field order.
        return createSplashPresenter(this.firstDependency.get(), this.secondDependency.get(), this.thirdDependency.get(), this.fourthDependency.get());
    }
}
