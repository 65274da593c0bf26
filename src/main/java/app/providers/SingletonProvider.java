package app.providers;

import app.network.ApiServices;

public final class SingletonProvider implements ProviderUtils.Factory2<ApiServices.InMemoryCookieJar> {
  /**
   * Holder class defers building the single instance until create() first runs; JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final SingletonProvider INSTANCE = new SingletonProvider();
  }

  public static SingletonProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiServices.InMemoryCookieJar provide() {
    return ProviderUtils.Preconditions.checkNotNull(NetworkModule.INSTANCE.provideInMemoryCookieJar());
  }

  @Override
  public ApiServices.InMemoryCookieJar get() {
    return provide();
  }
}
