package app.providers;

import assets.AssetsStateMapper;
import tabs.TabManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies an AssetsStateMapper built by AssetsFactory.instance from the TabManager, which is held
 * under the name configProvider.
 */
public final class ConfigWrapperFactory implements Factory<AssetsStateMapper> {
  private final Provider<TabManager> configProvider;

  private ConfigWrapperFactory(Provider<TabManager> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public AssetsStateMapper get() {
    // The TabManager is fetched again on each call, and nothing is cached here.
    return provide(configProvider.get());
  }

  public static ConfigWrapperFactory create(Provider<TabManager> configProvider) {
    return new ConfigWrapperFactory(configProvider);
  }

  public static AssetsStateMapper provide(TabManager config) {
    return Preconditions.checkNotNullFromProvides(AssetsFactory.INSTANCE.createAssetsStateMapper(config));
  }
}
