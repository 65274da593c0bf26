package app.cashier.factory;

import display.ScreenSizeProvider;
import screen.ScreenSize;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<ScreenSize> {
   /**
    * The ScreenSize comes from DeviceModuleFactory, not from the cashier module.
    */
   public static ScreenSize create(ScreenSizeProvider provider) {
      return Preconditions.checkNotNull(DeviceModuleFactory.INSTANCE.createScreenSize(provider));
   }
}
