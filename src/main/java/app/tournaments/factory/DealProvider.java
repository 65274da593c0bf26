/*
 * Supplies the FttAvailabilityChecker built by
 * TournamentsRepositoryModule.INSTANCE.provideRestrictionRepository from a RemoteConfig and an
 * FttRestriction. get resolves both Providers on each call and hands them to provideDeal.
 */
package app.tournaments.factory;

import NorraFen.RemoteConfig;

import app.misarex.restriction.FttRestriction;

import app.tournament4.FttAvailabilityChecker;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class DealProvider implements Factory<FttAvailabilityChecker> {
  private final Provider<RemoteConfig> contextProvider;

  private final Provider<FttRestriction> dealDataProvider;

  /**
   * Private; instances come only through create.
   */
  private DealProvider(Provider<RemoteConfig> contextProvider,
      Provider<FttRestriction> dealDataProvider) {
    this.contextProvider = contextProvider;
    this.dealDataProvider = dealDataProvider;
  }

  public static DealProvider create(Provider<RemoteConfig> contextProvider,
      Provider<FttRestriction> dealDataProvider) {
    return new DealProvider(contextProvider, dealDataProvider);
  }

  public static FttAvailabilityChecker provideDeal(RemoteConfig context,
      FttRestriction dealData) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null checker.
    return Preconditions.checkNotNullFromProvides(TournamentsRepositoryModule.INSTANCE.provideRestrictionRepository(context, dealData));
  }

  @Override
  public FttAvailabilityChecker get() {
    return provideDeal(contextProvider.get(), dealDataProvider.get());
  }
}
