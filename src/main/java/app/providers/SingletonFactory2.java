package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.update3.VersionInfo;
import dagger.internal.Factory;

public final class SingletonFactory2 implements Factory<VersionInfo> {
  /**
   * Holder defers creating the shared factory until create first runs, and class initialization
   * makes that thread-safe.
   */
  private static final class Holder {
    static final SingletonFactory2 INSTANCE = new SingletonFactory2();
  }

  public static SingletonFactory2 create() {
    return Holder.INSTANCE;
  }

  public static VersionInfo provide() {
    return checkNotNull(ModelFactory2.INSTANCE.createSessionModel());
  }

  @Override
  public VersionInfo get() {
    return provide();
  }
}
