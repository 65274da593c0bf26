/*
 * Supplies a TabNavigator from AppFactoryModule.INSTANCE.provideTabNavigationController, needing
 * no inputs, so one stateless factory instance is shared.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.tabs.TabNavigator;

public final class ServiceProviderFactory implements Factory<TabNavigator> {
  public static ServiceProviderFactory create() {
    // Returns the single instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static TabNavigator provideService() {
    return Preconditions.checkNotNull(AppFactoryModule.INSTANCE.provideTabNavigationController());
  }

  @Override
  public TabNavigator get() {
    return provideService();
  }

  /**
   * The instance is created when this holder class is first loaded, on the first create() call.
   */
  private static final class InstanceHolder {
    static final ServiceProviderFactory INSTANCE = new ServiceProviderFactory();
  }
}
