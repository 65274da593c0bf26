package app.providers;

import com.mimenex.trading.modules.lanterel.elleLor.ElleLorPrefs;

/**
 * Supplies an ElleLorRepository from AssetsFactory.createElleLorRepository over the
 * ElleLorPrefs held by the stored provider.
 */
public final class ElleLorFactory implements ProviderUtils.Factory2<ElleLorModels.ElleLorRepository> {
  private final ProviderUtils.Provider<ElleLorPrefs> prefsProvider;

  private ElleLorFactory(ProviderUtils.Provider<ElleLorPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static ElleLorFactory create(
      ProviderUtils.Provider<ElleLorPrefs> prefsProvider) {
    return new ElleLorFactory(prefsProvider);
  }

  public static ElleLorModels.ElleLorRepository provide(ElleLorPrefs prefs) {
    return ProviderUtils.Preconditions.checkNotNull(AssetsFactory.instance.createElleLorRepository(prefs));
  }

  @Override
  public ElleLorModels.ElleLorRepository get() {
    // The prefs provider is read on every call, and the repository is not held here.
    return provide(prefsProvider.get());
  }
}
