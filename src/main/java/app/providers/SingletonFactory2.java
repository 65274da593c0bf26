/*
 * Supplies UpdatePreferences from ModelFactory2.createSessionModel through one shared,
 * dependency-free factory.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.update3.UpdatePreferences;
import dagger.internal.Factory;

public final class SingletonFactory2 implements Factory<UpdatePreferences> {
  /**
   * The JVM initializes Holder on the first create call, so the shared factory is built lazily and
   * thread-safely.
   */
  private static final class Holder {
    static final SingletonFactory2 INSTANCE = new SingletonFactory2();
  }

  public static SingletonFactory2 create() {
    return Holder.INSTANCE;
  }

  public static UpdatePreferences provide() {
    return checkNotNull(ModelFactory2.INSTANCE.createSessionModel());
  }

  @Override
  public UpdatePreferences get() {
    return provide();
  }
}
