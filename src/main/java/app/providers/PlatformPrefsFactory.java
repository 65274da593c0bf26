/*
 * Builds an AbTestsLoader for Dagger from three inputs. create stores a Provider each for
 * ApiServices, AbPlatformPrefs and RequestLogStore. get resolves all three and hands them to
 * provide, which calls AbPlatformModule.Companion.createAuthorizedAbTestsLoader and rejects a null
 * result.
 */
package app.providers;

import network.ApiServices;
import com.mimenex.trading.models.abplatform.AbPlatformPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import abtest.AbTestsLoader;
import app.startup.RequestLogStore;

public final class PlatformPrefsFactory implements Factory<AbTestsLoader> {
    private final Provider<ApiServices> sourceProvider;
    private final Provider<AbPlatformPrefs> prefsProvider;
    private final Provider<RequestLogStore> sessionProvider;

    private PlatformPrefsFactory(Provider<ApiServices> sourceProvider, Provider<AbPlatformPrefs> prefsProvider, Provider<RequestLogStore> sessionProvider) {
        this.sourceProvider = sourceProvider;
        this.prefsProvider = prefsProvider;
        this.sessionProvider = sessionProvider;
    }

    public static PlatformPrefsFactory create(Provider<ApiServices> sourceProvider, Provider<AbPlatformPrefs> prefsProvider, Provider<RequestLogStore> sessionProvider) {
        return new PlatformPrefsFactory(sourceProvider, prefsProvider, sessionProvider);
    }

    public static AbTestsLoader provide(ApiServices apiServices, AbPlatformPrefs abPlatformPrefs, RequestLogStore requestLogStore) {
        return Preconditions.checkNotNull(AbPlatformModule.Companion.createAuthorizedAbTestsLoader(apiServices, abPlatformPrefs, requestLogStore));
    }

    @Override
    public AbTestsLoader get() {
        // Java evaluates arguments left to right, so the ApiServices provider is queried first and
        // the RequestLogStore provider last. Nothing is cached, so every call resolves all three
        // again.
        return provide(this.sourceProvider.get(), this.prefsProvider.get(), this.sessionProvider.get());
    }
}
