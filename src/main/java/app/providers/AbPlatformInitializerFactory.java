/*
 * Supplies the A/B platform initializer to Dagger from a tests loader, an id provider and a cookie
 * sync controller, each pulled from its own provider and handed to the module's companion factory
 * method. create() wires the three providers once. Each get() resolves them and delegates to the
 * static provide(), which generated components can also call directly with ready instances.
 */
package app.providers;

import ab.platform.AbPlatformInitializer;
import abtest.AbTestIdsProvider;
import abtest.AbTestsLoader;
import app.network.CookieSyncController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AbPlatformInitializerFactory implements Factory<AbPlatformInitializer> {
    private final Provider<AbTestsLoader> firstProvider;
    private final Provider<AbTestIdsProvider> secondProvider;
    private final Provider<CookieSyncController> thirdProvider;

    /**
     * Private, so instances come only through create().
     */
    private AbPlatformInitializerFactory(Provider<AbTestsLoader> firstProvider, Provider<AbTestIdsProvider> secondProvider, Provider<CookieSyncController> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static AbPlatformInitializerFactory create(Provider<AbTestsLoader> firstProvider, Provider<AbTestIdsProvider> secondProvider, Provider<CookieSyncController> thirdProvider) {
        return new AbPlatformInitializerFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static AbPlatformInitializer provide(AbTestsLoader firstProvider, AbTestIdsProvider secondProvider, CookieSyncController thirdProvider) {
        // A null from createAbPlatformService raises NullPointerException here, not later at
        // injection.
        return Preconditions.checkNotNullFromProvides(AbPlatformModule.Companion.createAbPlatformService(firstProvider, secondProvider, thirdProvider));
    }

    @Override
    public AbPlatformInitializer get() {
        // Providers are resolved in argument order on each call, and the module method runs every
        // time; this class keeps no instance.
        return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
