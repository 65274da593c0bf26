package app.providers;

import init.AppInitializer;
import app.prefs.MigrationRunner;

public final class InitializerProvider implements providerutils.Factory2<AppInitializer> {
    /**
     * Static entry point only; the migration runner is passed straight to the module unchanged.
     */
    public static AppInitializer provide(MigrationRunner migrationRunner) {
        return providerutils.Preconditions.checkNotNull(AppModule.Companion.provideAppInitializer(migrationRunner));
    }
}
