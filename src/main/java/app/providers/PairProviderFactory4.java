package app.providers;

import tabs.TabsNavigator;

public final class PairProviderFactory4 implements inject.Factory2<deeplink.Handler> {
  private final inject.Provider<invitefriend2.InviteFriendAvailabilityUseCase> firstProvider;

  private final inject.Provider<TabsNavigator> secondProvider;

  private PairProviderFactory4(
      inject.Provider<invitefriend2.InviteFriendAvailabilityUseCase> firstProvider,
      inject.Provider<TabsNavigator> secondProvider) {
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
      inject.Provider<invitefriend2.InviteFriendAvailabilityUseCase> firstProvider,
      inject.Provider<TabsNavigator> secondProvider) {
    return new PairProviderFactory4(firstProvider, secondProvider);
  }

  /**
   * Lets callers that already hold the use case and navigator build the handler without the
   * providers.
   */
  public static deeplink.Handler newInstance(
      invitefriend2.InviteFriendAvailabilityUseCase availabilityUseCase, TabsNavigator tabsNavigator) {
    return inject.Wrappers.checkNotNull(ScenariosFactory.instance.createInviteFriendScenario(availabilityUseCase, tabsNavigator));
  }
}
