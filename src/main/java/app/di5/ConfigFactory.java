/*
 * Supplies a MarathonScoreFormatter to Dagger by calling MarathonUseCaseFactory.INSTANCE on each
 * get(), and a null result throws. Having no dependencies, it reuses one shared factory instance.
 */
package app.di5;

import app.marathon.MarathonScoreFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<MarathonScoreFormatter> {
  public static ConfigFactory create() {
    return ConfigFactory.Holder.INSTANCE;
  }

  public static MarathonScoreFormatter provideConfig() {
    return Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonScoreFormatter());
  }

  @Override
  public MarathonScoreFormatter get() {
    return provideConfig();
  }

  /**
   * The JVM builds INSTANCE lazily, on the first create() call.
   */
  private static final class Holder {
    static final ConfigFactory INSTANCE = new ConfigFactory();
  }
}
