/*
 * Yields a MisaRexProvider by passing a single TabManager to
 * AppFactoryModule.INSTANCE.provideMisaRexObserver. get reads the stored provider on every call,
 * and the static provide null-checks the result with Preconditions.checkNotNull.
 */
package app.providers;

import app.ui.components2.MisaRexProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.popup.TabManager;

/**
 * Supplies a MisaRexProvider made by AppFactoryModule.instance from a Tabs.TabManager.
 */
public final class SingleInputAdapterFactory implements Factory<MisaRexProvider> {
  private final Provider<TabManager> provider;

  private SingleInputAdapterFactory(Provider<TabManager> provider) {
    this.provider = provider;
  }

  public static SingleInputAdapterFactory create(
          Provider<TabManager> provider) {
    return new SingleInputAdapterFactory(provider);
  }

  public static MisaRexProvider provide(TabManager tabManager) {
    return Preconditions.checkNotNull(
            AppFactoryModule.INSTANCE.provideMisaRexObserver(tabManager));
  }

  @Override
  public MisaRexProvider get() {
    // Nothing is cached here, so each get calls the module again. Any sharing of the result
    // depends on the provider and the module.
    return provide(provider.get());
  }
}
