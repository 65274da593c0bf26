/*
 * Builds an ActivationRunner by handing a whole map of Activator instances, keyed by
 * Activator.EntryPoint, to AbPlatformModule.Companion.createActivatorRegistry. get() resolves the
 * single map provider on each call, and provide() throws if the registry comes back null.
 */
package app.providers;

import bootstrap.activation.ActivationRunner;
import bootstrap.activation.Activator;

import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapIndexFactory implements Factory<ActivationRunner> {
    /**
     * The provider yields the complete map in one call; no entry is looked up individually here.
     */
    private final Provider<Map<Activator.EntryPoint, Activator>> mapProvider;

    private MapIndexFactory(
        Provider<Map<Activator.EntryPoint, Activator>> provider) {
        this.mapProvider = provider;
    }

    public static MapIndexFactory create(
        Provider<Map<Activator.EntryPoint, Activator>> provider) {
        return new MapIndexFactory(provider);
    }

    public static ActivationRunner provide(Map<Activator.EntryPoint, Activator> map) {
        ActivationRunner provideActivationRunner = AbPlatformModule.Companion.createActivatorRegistry(map);
        return Preconditions.checkNotNullFromProvides(provideActivationRunner);
    }

    @Override
    public ActivationRunner get() {
        return provide(this.mapProvider.get());
    }
}
