/*
 * Supplies HallOfFamePreferences from OnboardingProviders.createOnboardingState and takes no
 * dependencies, so one shared factory instance serves all callers.
 */
package app.providers;

import app.obrivex.HallOfFamePreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements Factory<HallOfFamePreferences> {

  public ConfigProviderFactory() {
  }

  public static ConfigProviderFactory create() {
    return SingletonHolder.instance;
  }

  public static HallOfFamePreferences provideConfig() {
    return Preconditions.checkNotNullFromProvides(OnboardingProviders.INSTANCE.createOnboardingState());
  }

  @Override
  public HallOfFamePreferences get() {
    return provideConfig();
  }

  /**
   * The holder class is loaded only when create() first touches it, so JVM class initialization
   * builds the shared factory lazily and exactly once.
   */
  private static final class SingletonHolder {

    static final ConfigProviderFactory instance = new ConfigProviderFactory();
  }
}
