/*
 * Links a dagger Provider to a static builder. The create method wraps the ElleLorPrefs provider,
 * and get() resolves it on each call and routes it through provide, whose declared result type is
 * ellelor.ElleLorStore.
 */
package app.providers;

import com.mimenex.trading.modules.lanterel.elleLor.ElleLorPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies an ElleLorRepository from AssetsFactory.createElleLorRepository over the
 * ElleLorPrefs held by the stored provider.
 */
public final class ElleLorFactory implements Factory<ellelor.ElleLorStore> {
  private final Provider<ElleLorPrefs> prefsProvider;

  private ElleLorFactory(Provider<ElleLorPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static ElleLorFactory create(
      Provider<ElleLorPrefs> prefsProvider) {
    return new ElleLorFactory(prefsProvider);
  }

  public static ellelor.ElleLorStore provide(ElleLorPrefs prefs) {
    // A null from createElleLorRepository makes checkNotNull throw NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(AssetsFactory.INSTANCE.createElleLorRepository(prefs));
  }

  @Override
  public ellelor.ElleLorStore get() {
    return provide(prefsProvider.get());
  }
}
