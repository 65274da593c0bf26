/*
 * Supplies LastSeenMarathonPrefs to Dagger by calling
 * MarathonCoreFactory.INSTANCE.newMarathonPreferences() on each get(), and a null result throws.
 * The stateless factory is shared through a lazy Holder singleton, so create() always returns the
 * same object.
 */
package app.di5;

import com.mimenex.trading.modules.marathon.LastSeenMarathonPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarathonFactory implements Factory<LastSeenMarathonPrefs> {
  public static MarathonFactory create() {
    return MarathonFactory.Holder.INSTANCE;
  }

  public static LastSeenMarathonPrefs provideMarathon() {
    return Preconditions.checkNotNull(MarathonCoreFactory.INSTANCE.newMarathonPreferences());
  }

  @Override
  public LastSeenMarathonPrefs get() {
    return provideMarathon();
  }

  private static final class Holder {
    static final MarathonFactory INSTANCE = new MarathonFactory();
  }
}
