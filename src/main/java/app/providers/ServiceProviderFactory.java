package app.providers;

import app.tabs.Tabs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements Factory<Tabs.TabNavigator> {
  public static ServiceProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Tabs.TabNavigator provideService() {
    return Preconditions.checkNotNull(AppFactoryModule.instance.createTabNavigationController());
  }

  @Override
  public Tabs.TabNavigator get() {
    return provideService();
  }

  /**
   * The JVM builds INSTANCE lazily on the first create() and runs class initialization once, even
   * under concurrent calls.
   */
  private static final class InstanceHolder {
    static final ServiceProviderFactory INSTANCE = new ServiceProviderFactory();
  }
}
