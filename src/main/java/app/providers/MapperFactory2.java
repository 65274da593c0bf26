/*
 * Factory for UserSessionUseCase. On each get() it takes a UserSessionRepository from its provider
 * and hands it to AuthModule.INSTANCE.provideUserSessionUseCase through the static provideMapper.
 */
package app.providers;

import app.session.UserSessionRepository;
import app.session.UserSessionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapperFactory2 implements Factory<UserSessionUseCase> {
    private final Provider<UserSessionRepository> provider;

    private MapperFactory2(Provider<UserSessionRepository> provider) {
        this.provider = provider;
    }

    public static MapperFactory2 create(Provider<UserSessionRepository> provider) {
        return new MapperFactory2(provider);
    }

    public static UserSessionUseCase provideMapper(UserSessionRepository prefs) {
        // ConverterFactory3 produces the UserSessionRepository type this method consumes, and both
        // go through AuthModule.
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideUserSessionUseCase(prefs));
    }

    @Override
    public UserSessionUseCase get() {
        return provideMapper(provider.get());
    }
}
