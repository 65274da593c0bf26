/*
 * Provides a DorsalinNotificationsRepository that needs no dependencies: each get() calls
 * newInstance, which calls DorsalinProviders.createDorsalinRepository.
 */
package app.providers;

import app.dorsalin.DorsalinNotificationsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonProviderFactory2 implements Factory<DorsalinNotificationsRepository> {
  @Override
  public DorsalinNotificationsRepository get() {
    return newInstance();
  }

  public static SingletonProviderFactory2 create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class creates the single factory lazily on the first create() call, and the JVM's
   * class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final SingletonProviderFactory2 INSTANCE = new SingletonProviderFactory2();
  }

  public static DorsalinNotificationsRepository newInstance() {
    return Preconditions.checkNotNull(DorsalinProviders.createDorsalinRepository());
  }
}
