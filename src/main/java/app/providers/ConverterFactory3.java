/*
 * Factory for UserSessionRepository. On every call, get() fetches UserSessionPrefs from the
 * injected provider and passes it to provideConverter, which delegates to
 * AuthModule.INSTANCE.provideUserSessionRepository.
 */
package app.providers;

import app.session.UserSessionPrefs;
import app.session.UserSessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConverterFactory3 implements Factory<UserSessionRepository> {
    private final Provider<UserSessionPrefs> provider;

    private ConverterFactory3(Provider<UserSessionPrefs> provider) {
        this.provider = provider;
    }

    public static ConverterFactory3 create(Provider<UserSessionPrefs> provider) {
        return new ConverterFactory3(provider);
    }

    public static UserSessionRepository provideConverter(UserSessionPrefs prefs) {
        // A null from the module causes an exception here rather than passing into the object
        // graph.
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideUserSessionRepository(prefs));
    }

    @Override
    public UserSessionRepository get() {
        return provideConverter(provider.get());
    }
}
