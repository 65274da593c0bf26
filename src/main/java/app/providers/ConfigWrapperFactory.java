package app.providers;

import assets.AssetsStateMapper;
import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;
import tabs.TabManager;

/**
 * Supplies an AssetsStateMapper built by AssetsFactory.instance from the TabManager, which is held
 * under the name configProvider.
 */
public final class ConfigWrapperFactory implements z9Dv4niie8ki<AssetsStateMapper> {
  private final EXYIxBJ7Qk2YhMoqh<TabManager> configProvider;

  private ConfigWrapperFactory(EXYIxBJ7Qk2YhMoqh<TabManager> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public AssetsStateMapper get() {
    // The TabManager is fetched again on each call, and nothing is cached here.
    return provide(configProvider.get());
  }

  public static ConfigWrapperFactory create(EXYIxBJ7Qk2YhMoqh<TabManager> configProvider) {
    return new ConfigWrapperFactory(configProvider);
  }

  public static AssetsStateMapper provide(TabManager config) {
    return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(AssetsFactory.instance.createAssetsStateMapper(config));
  }
}
