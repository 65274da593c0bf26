/*
 * Supplies DefaultEventParams by resolving a DeviceInfo, a UserStatusProvider and a
 * PermissionState from its providers on each get() and passing them to
 * ProvidersModule.provideDefaultEventParams. Unlike the other factories in this package, it calls
 * the module method statically rather than through an INSTANCE object.
 */
package app.providers;

import app.browser.tabs.DeviceInfo;
import com.mimenex.trading.common.analitycs.DefaultEventParams;
import com.mimenex.trading.common.analitycs.PermissionState;
import com.mimenex.trading.common.analitycs.UserStatusProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ThreeInputFactory implements Factory<DefaultEventParams> {

  /**
   * The three providers are stored unresolved and read only inside get().
   */
  private final Provider<DeviceInfo> firstProvider;
  private final Provider<UserStatusProvider> secondProvider;
  private final Provider<PermissionState> thirdProvider;

  private ThreeInputFactory(
      Provider<DeviceInfo> firstProvider,
      Provider<UserStatusProvider> secondProvider,
      Provider<PermissionState> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ThreeInputFactory create(
      Provider<DeviceInfo> firstProvider,
      Provider<UserStatusProvider> secondProvider,
      Provider<PermissionState> thirdProvider) {
    return new ThreeInputFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static DefaultEventParams provideInstance(DeviceInfo appInfo,
      UserStatusProvider userStatusProvider, PermissionState notificationStatusProvider) {
    // The parameter names differ from their types (appInfo holds a DeviceInfo,
    // notificationStatusProvider a PermissionState). The values pass through unchanged, and a null
    // return raises a NullPointerException.
    return Preconditions.<DefaultEventParams>checkNotNullFromProvides(
        ProvidersModule.provideDefaultEventParams(
            appInfo, userStatusProvider, notificationStatusProvider));
  }

  @Override
  public DefaultEventParams get() {
    // Each call resolves all three providers anew, in declaration order, and stores nothing
    // between calls.
    return provideInstance(
        firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
