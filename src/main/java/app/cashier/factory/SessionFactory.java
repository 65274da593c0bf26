/*
 * Obtains a DeviceInfoCollector from DeviceModuleFactory.createScreenSize for the given
 * ScreenSizeProvider, and a null return throws NullPointerException.
 */
package app.cashier.factory;

import screen.ScreenSizeProvider;
import cashier2.DeviceInfoCollector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory {
   public static DeviceInfoCollector create(ScreenSizeProvider provider) {
      return Preconditions.checkNotNull(DeviceModuleFactory.INSTANCE.createScreenSize(provider));
   }
}
