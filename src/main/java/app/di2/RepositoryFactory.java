/*
 * Supplies the use case by asking an AnalyticsStorage module to build it from a connection
 * manager. get() fetches a connection manager from its provider on each call and delegates to
 * provideRepository with the stored module.
 */
package app.di2;



import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
public final class RepositoryFactory implements Factory<usecase.ElleLorUseCase> {
    private final Provider<connection.ConnectionManager> provider;
    private final AnalyticsStorage module;

    private RepositoryFactory(AnalyticsStorage analyticsStorage, Provider<connection.ConnectionManager> provider) {
        module = analyticsStorage;
        this.provider = provider;
    }

    public static RepositoryFactory create(AnalyticsStorage analyticsStorage, Provider<connection.ConnectionManager> provider) {
        return new RepositoryFactory(analyticsStorage, provider);
    }

    public static usecase.ElleLorUseCase provideRepository(AnalyticsStorage analyticsStorage, connection.ConnectionManager connectionManager) {
        // Dagger's checkNotNullFromProvides throws if createStorageType returns null, so callers
        // never receive a null use case.
        return Preconditions.checkNotNullFromProvides(analyticsStorage.createStorageType(connectionManager));
    }

    @Override
    public usecase.ElleLorUseCase get() {
        return provideRepository(module, provider.get());
    }
}
