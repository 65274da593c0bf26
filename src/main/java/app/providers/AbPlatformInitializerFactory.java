package app.providers;

import ab.platform.AbPlatform.AbPlatformInitializer;
import abtest.AbPlatformConfigs.AbTestIdsProvider;
import abtest.AbPlatformConfigs.AbTestsLoader;
import app.network.ApiServices.CookieSyncController;

/**
 * Builds the AbPlatformInitializer from a tests loader, a test-ID provider and a cookie sync
 * controller via AbPlatformModule. No result is stored here.
 */
public final class AbPlatformInitializerFactory implements Providers.Factory2<AbPlatformInitializer> {
    private final Providers.Provider<AbTestsLoader> firstProvider;
    private final Providers.Provider<AbTestIdsProvider> secondProvider;
    private final Providers.Provider<CookieSyncController> thirdProvider;

    private AbPlatformInitializerFactory(Providers.Provider<AbTestsLoader> firstProvider, Providers.Provider<AbTestIdsProvider> secondProvider, Providers.Provider<CookieSyncController> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static AbPlatformInitializerFactory create(Providers.Provider<AbTestsLoader> firstProvider, Providers.Provider<AbTestIdsProvider> secondProvider, Providers.Provider<CookieSyncController> thirdProvider) {
        return new AbPlatformInitializerFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static AbPlatformInitializer provide(AbTestsLoader firstProvider, AbTestIdsProvider secondProvider, CookieSyncController thirdProvider) {
        return Providers.Wrappers.wrap(AbPlatformModule.Companion.provideAbPlatformInitializer(firstProvider, secondProvider, thirdProvider));
    }

    @Override
    public AbPlatformInitializer get() {
        // Arguments are evaluated left to right: the loader, then the IDs provider, then the
        // cookie controller. Each is resolved again on every get().
        return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
