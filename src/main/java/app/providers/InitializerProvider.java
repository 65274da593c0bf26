/*
 * Static wrapper that passes a MigrationRunner to AppModule.Companion.providePreferencesStore and
 * returns the Initializer it yields, throwing if that is null.
 */
package app.providers;

import app.init.Initializer;
import app.prefs.MigrationRunner;
import dagger.internal.Preconditions;

public final class InitializerProvider {
    public static Initializer provide(MigrationRunner migrationRunner) {
        return Preconditions.checkNotNull(AppModule.Companion.providePreferencesStore(migrationRunner));
    }
}
