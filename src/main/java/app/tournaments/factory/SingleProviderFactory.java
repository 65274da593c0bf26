/*
 * Provides the TournamentsLoader that TournamentsRepositoryModule.provideTournamentsLoader builds
 * from ApiServices. get() draws ApiServices from its provider and hands it to combine.
 */
package app.tournaments.factory;

import network.ApiServices;
import app.tournament4.TournamentsLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleProviderFactory implements Factory<TournamentsLoader> {
  private final Provider<ApiServices> provider;

  private SingleProviderFactory(Provider<ApiServices> provider) {
    this.provider = provider;
  }

  public static SingleProviderFactory create(Provider<ApiServices> provider) {
    return new SingleProviderFactory(provider);
  }

  /**
   * Lets a caller that already holds ApiServices build the loader without a factory instance. A
   * null module result raises NullPointerException.
   */
  public static TournamentsLoader combine(ApiServices apiServices) {
    return Preconditions.checkNotNull(TournamentsRepositoryModule.INSTANCE.provideTournamentsLoader(apiServices));
  }

  @Override
  public TournamentsLoader get() {
    return combine(provider.get());
  }
}
