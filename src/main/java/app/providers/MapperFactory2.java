package app.providers;

import app.session.UserSessionPrefsImpl;
import app.session.UserSessionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapperFactory2 implements Factory<UserSessionUseCase> {
    private final Provider<UserSessionPrefsImpl> provider;

    private MapperFactory2(Provider<UserSessionPrefsImpl> provider) {
        this.provider = provider;
    }

    public static MapperFactory2 create(Provider<UserSessionPrefsImpl> provider) {
        return new MapperFactory2(provider);
    }

    /**
     * Turns UserSessionPrefsImpl into UserSessionUseCase. ConverterFactory3 in this package is the
     * factory that produces that UserSessionPrefsImpl.
     */
    public static UserSessionUseCase provideMapper(UserSessionPrefsImpl prefs) {
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideUserSessionUseCase(prefs));
    }

    @Override
    public UserSessionUseCase get() {
        // The prefs are fetched from the provider on each call, not held.
        return provideMapper(provider.get());
    }
}
