/*
 * Yields a DeeplinkScenario built by ScenarioFactory.INSTANCE.createInviteFriendScenario from an
 * InviteFriendAvailabilityUseCase and a TabNavigator. get reads both providers on every call and
 * passes them through newInstance, which rejects a null result.
 */
package app.providers;

import app.tabs.TabNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairProviderFactory4 implements Factory<app.deeplink.DeeplinkScenario> {
  private final Provider<invitefriend2.InviteFriendAvailabilityUseCase> firstProvider;

  private final Provider<TabNavigator> secondProvider;

  private PairProviderFactory4(
      Provider<invitefriend2.InviteFriendAvailabilityUseCase> firstProvider,
      Provider<TabNavigator> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public app.deeplink.DeeplinkScenario get() {
    // The availability use case comes first and the navigator second, matching the order of
    // newInstance's parameters.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static PairProviderFactory4 create(
      Provider<invitefriend2.InviteFriendAvailabilityUseCase> firstProvider,
      Provider<TabNavigator> secondProvider) {
    return new PairProviderFactory4(firstProvider, secondProvider);
  }

  public static app.deeplink.DeeplinkScenario newInstance(
      invitefriend2.InviteFriendAvailabilityUseCase availabilityUseCase, TabNavigator tabsNavigator) {
    // If the scenario factory returns null, checkNotNull throws a NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(ScenarioFactory.INSTANCE.createInviteFriendScenario(availabilityUseCase, tabsNavigator));
  }
}
