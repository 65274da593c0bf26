package app.providers;

import app.flow.mapping.Migratable;
import app.flow.mapping.MigrationRunner;
import java.util.Set;

public final class SetFactory implements Providers.Factory2<MigrationRunner> {

    private final Providers.Provider<Set<Migratable>> migratablesProvider;

    private SetFactory(Providers.Provider<Set<Migratable>> migratablesProvider) {
        this.migratablesProvider = migratablesProvider;
    }

    public static SetFactory create(Providers.Provider<Set<Migratable>> migratablesProvider) {
        return new SetFactory(migratablesProvider);
    }

    /**
     * The set is passed through exactly as received. This class checks neither for null nor for an
     * empty set; an empty set goes to createMigrationRunner unchanged.
     */
    public static MigrationRunner provide(Set<Migratable> migratables) {
        return Providers.Wrappers.wrap(ProviderFactories.INSTANCE.createMigrationRunner(migratables));
    }

    @Override
    public MigrationRunner get() {
        return provide(migratablesProvider.get());
    }
}
