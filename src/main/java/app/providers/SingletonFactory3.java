/*
 * Supplies EducationPreferences from
 * DrawingToolsDefaultsModule.INSTANCE.createDrawingToolsDefaults and rejects null with
 * NullPointerException; the factory holds no state.
 */
package app.providers;

import app.education.EducationPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonFactory3 implements Factory<EducationPreferences> {
  @Override
  public EducationPreferences get() {
    return provide();
  }

  public static SingletonFactory3 create() {
    return InstanceHolder.INSTANCE;
  }

  public static EducationPreferences provide() {
    return Preconditions.checkNotNull(DrawingToolsDefaultsModule.INSTANCE.createDrawingToolsDefaults());
  }

  /**
   * The JVM initializes this holder once, on first access from create, so all callers share one
   * factory instance.
   */
  private static final class InstanceHolder {
    static final SingletonFactory3 INSTANCE = new SingletonFactory3();
  }
}
