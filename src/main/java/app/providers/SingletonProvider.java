/*
 * Dagger Factory for the InMemoryCookieJar that needs no inputs, so one shared factory instance
 * serves all callers.
 */
package app.providers;

import network.ApiServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.InMemoryCookieJar;

public final class SingletonProvider implements Factory<InMemoryCookieJar> {
  /**
   * The JVM initializes this holder once, on first use in create, which makes the shared instance
   * lazy.
   */
  private static final class InstanceHolder {
    static final SingletonProvider INSTANCE = new SingletonProvider();
  }

  public static SingletonProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static InMemoryCookieJar provide() {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideInMemoryCookieJar());
  }

  @Override
  public InMemoryCookieJar get() {
    return provide();
  }
}
