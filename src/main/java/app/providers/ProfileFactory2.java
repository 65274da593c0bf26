/*
 * Creates a DeeplinkScenario for Dagger. It resolves a TabNavigator, a SheetController and a
 * NavigationController and passes them to ScenarioFactory.createModalScenario through the static
 * provideProfile.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.fullscreen.NavigationController;
import app.sheet.SheetController;
import app.tabs.TabNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileFactory2 implements Factory<DeeplinkScenario> {
  /**
   * Providers pair with types by position, not by name: accountProvider yields the TabNavigator,
   * statsProvider the SheetController and sessionProvider the NavigationController.
   */
  private final Provider<TabNavigator> accountProvider;

  private final Provider<SheetController> statsProvider;

  private final Provider<NavigationController> sessionProvider;

  private ProfileFactory2(
      Provider<TabNavigator> accountProvider,
      Provider<SheetController> statsProvider,
      Provider<NavigationController> sessionProvider) {
    this.accountProvider = accountProvider;
    this.statsProvider = statsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DeeplinkScenario get() {
    // Resolves the three providers in field order on every call and calls the module each time;
    // nothing is cached.
    return provideProfile(accountProvider.get(), statsProvider.get(), sessionProvider.get());
  }

  public static ProfileFactory2 create(
      Provider<TabNavigator> accountProvider,
      Provider<SheetController> statsProvider,
      Provider<NavigationController> sessionProvider) {
    return new ProfileFactory2(accountProvider, statsProvider, sessionProvider);
  }

  public static DeeplinkScenario provideProfile(TabNavigator tabsNavigator, SheetController sheetController,
      NavigationController navigationController) {
    // Throws NullPointerException if createModalScenario returns null.
    return Preconditions.checkNotNullFromProvides(
        ScenarioFactory.INSTANCE
            .createModalScenario(tabsNavigator, sheetController, navigationController));
  }
}
