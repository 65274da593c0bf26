/*
 * Supplies a TabStateBuilder by passing a TabManager to
 * AssetsFactory.INSTANCE.createAssetsStateMapper.
 */
package app.providers;

import app.assets.TabStateBuilder;
import app.auth.popup.TabManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigWrapperFactory implements Factory<TabStateBuilder> {
  private final Provider<TabManager> configProvider;

  private ConfigWrapperFactory(Provider<TabManager> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public TabStateBuilder get() {
    // Reads the TabManager provider on every call and then delegates to provide, so get and direct
    // provide calls share one path.
    return provide(configProvider.get());
  }

  public static ConfigWrapperFactory create(Provider<TabManager> configProvider) {
    return new ConfigWrapperFactory(configProvider);
  }

  public static TabStateBuilder provide(TabManager config) {
    // A null mapper ends here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AssetsFactory.INSTANCE.createAssetsStateMapper(config));
  }
}
