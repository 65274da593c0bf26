package app.cashier.factory;

import di.Factory2;
import di.Preconditions;
import display.ScreenSizeProvider;
import screen.ScreenSize;

public final class SessionFactory implements Factory2<ScreenSize> {
   /**
    * The ScreenSize comes from DeviceModuleFactory, not from the cashier module.
    */
   public static ScreenSize create(ScreenSizeProvider provider) {
      return Preconditions.checkNotNull(DeviceModuleFactory.INSTANCE.createScreenSize(provider));
   }
}
