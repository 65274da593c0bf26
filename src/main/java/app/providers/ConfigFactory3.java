package app.providers;

import app.update.AppUpdateSource;
import app.update.InAppUpdateManager2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds one provider. Each get() resolves the update manager and asks the module for a new
 * availability checker.
 */
public final class ConfigFactory3 implements Factory<AppUpdateSource> {
  private final Provider<InAppUpdateManager2> dataProvider;

  private ConfigFactory3(Provider<InAppUpdateManager2> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public AppUpdateSource get() {
    return newInstance(dataProvider.get());
  }

  public static ConfigFactory3 create(Provider<InAppUpdateManager2> dataProvider) {
    return new ConfigFactory3(dataProvider);
  }

  public static AppUpdateSource newInstance(InAppUpdateManager2 data) {
    return Preconditions.checkNotNull(InAppUpdateProviders.INSTANCE.createInAppUpdateAvailabilityChecker(data));
  }
}
