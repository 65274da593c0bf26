package app.providers;

import app.update.AppUpdateSource;
import app.update.InAppUpdateManager2;

/**
 * Holds one provider. Each get() resolves the update manager and asks the module for a new
 * availability checker.
 */
public final class ConfigFactory3 implements Providers.Factory2<AppUpdateSource> {
  private final Providers.Provider<InAppUpdateManager2> dataProvider;

  private ConfigFactory3(Providers.Provider<InAppUpdateManager2> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public AppUpdateSource get() {
    return newInstance(dataProvider.get());
  }

  public static ConfigFactory3 create(Providers.Provider<InAppUpdateManager2> dataProvider) {
    return new ConfigFactory3(dataProvider);
  }

  public static AppUpdateSource newInstance(InAppUpdateManager2 data) {
    return Providers.Wrappers.checkNotNull(InAppUpdateProviders.INSTANCE.createInAppUpdateAvailabilityChecker(data));
  }
}
