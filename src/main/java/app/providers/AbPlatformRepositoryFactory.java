/*
 * Wires A/B test loading into dependency injection by building an AbTestsLoader through
 * AbPlatformModule.Companion.createAuthorizedAbTestsLoader from an ApiServices client,
 * AbPlatformPrefs and a RequestLogStore. create stores three providers, get() resolves them and
 * calls the static provideRepository, which callers can also use directly with ready instances.
 */
package app.providers;

import abtest.AbTestsLoader;
import network.ApiServices;
import com.mimenex.trading.models.abplatform.AbPlatformPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.startup.RequestLogStore;

public final class AbPlatformRepositoryFactory implements Factory<AbTestsLoader> {
  private final Provider<ApiServices> clientProvider;

  private final Provider<AbPlatformPrefs> prefsProvider;

  private final Provider<RequestLogStore> optionsProvider;

  private AbPlatformRepositoryFactory(Provider<ApiServices> clientProvider,
      Provider<AbPlatformPrefs> prefsProvider,
      Provider<RequestLogStore> optionsProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.optionsProvider = optionsProvider;
  }

  public static AbPlatformRepositoryFactory create(
      Provider<ApiServices> clientProvider,
      Provider<AbPlatformPrefs> prefsProvider,
      Provider<RequestLogStore> optionsProvider) {
    return new AbPlatformRepositoryFactory(clientProvider, prefsProvider, optionsProvider);
  }

  public static AbTestsLoader provideRepository(ApiServices client,
      AbPlatformPrefs prefs, RequestLogStore options) {
    // Preconditions.checkNotNull throws a NullPointerException if the module returns null, so
    // callers never receive a null loader.
    return Preconditions.checkNotNull(AbPlatformModule.Companion.createAuthorizedAbTestsLoader(client, prefs, options));
  }

  @Override
  public AbTestsLoader get() {
    // All three providers are asked again on every call, in argument order, and no loader is
    // cached here.
    return provideRepository(clientProvider.get(), prefsProvider.get(), optionsProvider.get());
  }
}
