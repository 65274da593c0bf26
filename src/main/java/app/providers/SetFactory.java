/*
 * Gives Dagger a MigrationRunner built from a set of Migratable objects by
 * ProviderFactories.Companion.provideStoragesRegistry.
 */
package app.providers;

import app.flow.mapping.Migratable;
import app.flow.mapping.MigrationRunner;
import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetFactory implements Factory<MigrationRunner> {

    /**
     * Supplies the whole set in one get call; an empty set is passed on as is, and
     * provideStoragesRegistry decides how to handle it.
     */
    private final Provider<Set<Migratable>> migratablesProvider;

    private SetFactory(Provider<Set<Migratable>> migratablesProvider) {
        this.migratablesProvider = migratablesProvider;
    }

    public static SetFactory create(Provider<Set<Migratable>> migratablesProvider) {
        return new SetFactory(migratablesProvider);
    }

    public static MigrationRunner provide(Set<Migratable> migratables) {
        return Preconditions.checkNotNullFromProvides(ProviderFactories.Companion.provideStoragesRegistry(migratables));
    }

    @Override
    public MigrationRunner get() {
        return provide(migratablesProvider.get());
    }
}
