package app.providers;

import tabs.TabsNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairProviderFactory4 implements Factory<deeplink.Handler> {
  private final Provider<invitefriend2.InviteFriendAvailabilityUseCase> firstProvider;

  private final Provider<TabsNavigator> secondProvider;

  private PairProviderFactory4(
      Provider<invitefriend2.InviteFriendAvailabilityUseCase> firstProvider,
      Provider<TabsNavigator> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public deeplink.Handler get() {
    // Both providers are queried on every get(), so each call builds a new handler; any sharing
    // depends on how the providers scope their values.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static PairProviderFactory4 create(
      Provider<invitefriend2.InviteFriendAvailabilityUseCase> firstProvider,
      Provider<TabsNavigator> secondProvider) {
    return new PairProviderFactory4(firstProvider, secondProvider);
  }

  /**
   * Lets callers that already hold the use case and navigator build the handler without the
   * providers.
   */
  public static deeplink.Handler newInstance(
      invitefriend2.InviteFriendAvailabilityUseCase availabilityUseCase, TabsNavigator tabsNavigator) {
    return Preconditions.checkNotNull(ScenarioFactory.INSTANCE.createInviteFriendScenario(availabilityUseCase, tabsNavigator));
  }
}
