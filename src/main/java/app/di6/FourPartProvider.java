/*
 * Supplies a SplashPresenter to Dagger from four providers: a coroutine scope, a CoreBootstrapper,
 * a TokenManager and an AppRestarter. get() resolves all four in that order and hands them to
 * AssetTabItem.INSTANCE.provideSplashScreenViewModel. The static createSplashPresenter does the
 * same step for values that are already resolved.
 */
package app.di6;

import app.profile.ProfileFeature;
import app.trading.screens.SplashPresenter;
import auth.token2.TokenManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.profile.AppRestarter;
import app.startup.CoreBootstrapper;

public final class FourPartProvider implements Factory<SplashPresenter> {
    private final Provider<CoroutineScope> firstDependency;

    private final Provider<CoreBootstrapper> secondDependency;

    private final Provider<TokenManager> thirdDependency;

    private final Provider<AppRestarter> fourthDependency;

    /**
     * Each field takes the provider in the same position, and get() reads the fields back in that
     * order when forwarding.
     */
    private FourPartProvider(Provider<CoroutineScope> provider, Provider<CoreBootstrapper> provider2, Provider<TokenManager> provider3, Provider<AppRestarter> provider4) {
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
        this.fourthDependency = provider4;
    }

    public static FourPartProvider create(Provider<CoroutineScope> provider, Provider<CoreBootstrapper> provider2, Provider<TokenManager> provider3, Provider<AppRestarter> provider4) {
        return new FourPartProvider(provider, provider2, provider3, provider4);
    }

    public static SplashPresenter createSplashPresenter(CoroutineScope coroutineScope, CoreBootstrapper coreBootstrapper, TokenManager tokenManager, AppRestarter appRestarter) {
        // If the module method returns null, this throws NullPointerException here, so no caller
        // receives a null presenter.
        return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideSplashScreenViewModel(coroutineScope, coreBootstrapper, tokenManager, appRestarter));
    }

    @Override
    public SplashPresenter get() {
        // Caches nothing: every call resolves the four providers again and builds again through
        // the module method.
        return createSplashPresenter(this.firstDependency.get(), this.secondDependency.get(), this.thirdDependency.get(), this.fourthDependency.get());
    }
}
