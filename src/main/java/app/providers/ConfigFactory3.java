/*
 * Builds an AppUpdateSource for Dagger by resolving a ProfileRepository from the held provider and
 * handing it to InAppUpdateProviders' createInAppUpdateAvailabilityChecker. create() only stores
 * the provider, and the repository is resolved again on every get() call.
 */
package app.providers;

import app.update.AppUpdateSource;
import app.update.ProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigFactory3 implements Factory<AppUpdateSource> {
  private final Provider<ProfileRepository> dataProvider;

  private ConfigFactory3(Provider<ProfileRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public AppUpdateSource get() {
    return newInstance(dataProvider.get());
  }

  public static ConfigFactory3 create(Provider<ProfileRepository> dataProvider) {
    return new ConfigFactory3(dataProvider);
  }

  public static AppUpdateSource newInstance(ProfileRepository data) {
    // A null result from the provider method becomes a NullPointerException at this point.
    return Preconditions.checkNotNull(InAppUpdateProviders.INSTANCE.createInAppUpdateAvailabilityChecker(data));
  }
}
