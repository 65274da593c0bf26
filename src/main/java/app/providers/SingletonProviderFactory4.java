/*
 * Supplies a HallOfFameButtonMapper from HallOfFameFactory, null-checked, on each get(), and
 * shares one factory object through instance().
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import halloffame.button.HallOfFameButtonMapper;

public final class SingletonProviderFactory4 implements Factory<HallOfFameButtonMapper> {
  public static SingletonProviderFactory4 instance() {
    return INSTANCE.instance;
  }

  @Override
  public HallOfFameButtonMapper get() {
    return provideDependency();
  }

  public static HallOfFameButtonMapper provideDependency() {
    return Preconditions.checkNotNullFromProvides(HallOfFameFactory.INSTANCE.createHallOfFameButtonMapper());
  }

  /**
   * Holder class: the JVM creates the shared factory when this class is first initialized, which
   * happens on the first instance() call. Class initialization runs once, so every instance() call
   * returns the same object.
   */
  private static final class INSTANCE {
    static final SingletonProviderFactory4 instance = new SingletonProviderFactory4();
  }
}
