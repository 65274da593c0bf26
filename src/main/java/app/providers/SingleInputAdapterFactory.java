package app.providers;

import app.ui.components2.Components.MisaRexProvider;

/**
 * Supplies a MisaRexProvider made by AppFactoryModule.instance from a Tabs.TabManager.
 */
public final class SingleInputAdapterFactory implements ProviderUtils.Factory2<MisaRexProvider> {
  private final ProviderUtils.Provider<Tabs.TabManager> provider;

  private SingleInputAdapterFactory(ProviderUtils.Provider<Tabs.TabManager> provider) {
    this.provider = provider;
  }

  public static SingleInputAdapterFactory create(
          ProviderUtils.Provider<Tabs.TabManager> provider) {
    return new SingleInputAdapterFactory(provider);
  }

  public static MisaRexProvider provide(Tabs.TabManager tabManager) {
    return ProviderUtils.Preconditions.checkNotNull(
            AppFactoryModule.instance.createMisaRexObserver(tabManager));
  }

  @Override
  public MisaRexProvider get() {
    // Each get reads the provider again and calls the module again. Nothing is cached.
    return provide(provider.get());
  }
}
