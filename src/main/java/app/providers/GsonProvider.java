/*
 * Supplies a Gson instance to Dagger from DataModule.provideCountryGson, which takes no inputs.
 */
package app.providers;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
  /**
   * Returns one shared factory, created by the holder class the first time it is accessed.
   */
  public static GsonProvider create() {
    return GsonProvider.InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNull(DataModule.INSTANCE.provideCountryGson());
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  private static final class InstanceHolder {
    static final GsonProvider INSTANCE = new GsonProvider();
  }
}
