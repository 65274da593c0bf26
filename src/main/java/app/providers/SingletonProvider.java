package app.providers;

import network.ApiServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonProvider implements Factory<ApiServices.InMemoryCookieJar> {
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
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideInMemoryCookieJar());
  }

  @Override
  public ApiServices.InMemoryCookieJar get() {
    return provide();
  }
}
