/*
 * Builds an AbPlatformInitializer through AbPlatformModule.Companion.createAbPlatformService,
 * passing it an AbTestsLoader, an AbTestIdsProvider and a CookieSyncController. create captures
 * three providers, and get resolves each one once per call before routing them through
 * provideInstance. provideInstance also serves callers that already hold the three objects.
 */
package app.providers;

import ab.platform.AbPlatformInitializer;
import abtest.AbTestIdsProvider;
import abtest.AbTestsLoader;
import app.network.CookieSyncController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ThreeArgProviderFactory implements Factory<AbPlatformInitializer> {
    /**
     * firstProvider, secondProvider and thirdProvider follow the constructor's order: the loader,
     * the ids provider, then the cookie controller.
     */
    private final Provider<AbTestsLoader> firstProvider;

    private final Provider<AbTestIdsProvider> secondProvider;

    private final Provider<CookieSyncController> thirdProvider;

    private ThreeArgProviderFactory(Provider<AbTestsLoader> abTestsLoaderProvider, Provider<AbTestIdsProvider> abTestIdsProviderProvider, Provider<CookieSyncController> cookieSyncControllerProvider) {
        firstProvider = abTestsLoaderProvider;
        secondProvider = abTestIdsProviderProvider;
        thirdProvider = cookieSyncControllerProvider;
    }

    public static ThreeArgProviderFactory create(Provider<AbTestsLoader> abTestsLoaderProvider, Provider<AbTestIdsProvider> abTestIdsProviderProvider, Provider<CookieSyncController> cookieSyncControllerProvider) {
        return new ThreeArgProviderFactory(abTestsLoaderProvider, abTestIdsProviderProvider, cookieSyncControllerProvider);
    }

    public static AbPlatformInitializer provideInstance(AbTestsLoader abTestsLoader, AbTestIdsProvider abTestIdsProvider, CookieSyncController cookieSyncController) {
        // checkNotNullFromProvides makes a null from createAbPlatformService surface here as a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AbPlatformModule.Companion.createAbPlatformService(abTestsLoader, abTestIdsProvider, cookieSyncController));
    }

    @Override
    public AbPlatformInitializer get() {
        // Nothing is cached, so each call asks all three providers again, in field order.
        return provideInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
