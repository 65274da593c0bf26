/*
 * Produces an EltaBexRepository from EltaBexPrefs via IndicatorsFactory, fetching the prefs from
 * their provider each time get is called.
 */
package app.providers;

import com.mimenex.trading.modules.trading.charts.indicators.badges.EltaBexPrefs;
import eltabex.EltaBexRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EltaBexPrefsFactory implements Factory<EltaBexRepository> {

  /**
   * Asked again on each get call.
   */
  private final Provider<EltaBexPrefs> prefsProvider;

  private EltaBexPrefsFactory(Provider<EltaBexPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public EltaBexRepository get() {
    return newInstance(prefsProvider.get());
  }

  public static EltaBexPrefsFactory create(
      Provider<EltaBexPrefs> prefsProvider) {
    return new EltaBexPrefsFactory(prefsProvider);
  }

  /**
   * Used by get and by direct callers; throws NullPointerException if IndicatorsFactory returns
   * null instead of a repository.
   */
  public static EltaBexRepository newInstance(EltaBexPrefs eltaBexPrefs) {
    return Preconditions.checkNotNull(IndicatorsFactory.INSTANCE.provideEltaBexRepository(eltaBexPrefs));
  }
}
