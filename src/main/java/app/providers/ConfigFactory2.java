/*
 * Builds an Initializer from a ResumedActivityProvider through AppModule's companion. A null
 * result throws NullPointerException. Only the static create path yields a value, since get
 * throws.
 */
package app.providers;

import app.activity.ResumedActivityProvider;
import app.init.Initializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory2 implements Factory<Initializer> {
  public static Initializer create(ResumedActivityProvider activityTracker) {
    return Preconditions.checkNotNull(AppModule.Companion.provideResumedActivityTracker(activityTracker));
  }

  @Override
  public Initializer get() {
    throw new UnsupportedOperationException();
  }
}
