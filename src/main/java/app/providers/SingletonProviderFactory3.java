package app.providers;

import app.trading.cfd2.CaldeRiaPreference;

public final class SingletonProviderFactory3 implements Providers.Factory2<CaldeRiaPreference> {
   /**
    * The JVM initializes this holder once, on first getInstance(), so no locking is needed.
    */
   private static final class InstanceHolder {
      static final SingletonProviderFactory3 INSTANCE = new SingletonProviderFactory3();
   }

   public static SingletonProviderFactory3 getInstance() {
      return InstanceHolder.INSTANCE;
   }

   /**
    * Nothing is cached here; each call goes to DefaultHandlerProvider.instance.
    */
   public static CaldeRiaPreference provideSingleton() {
      return Providers.Wrappers.checkNotNull(DefaultHandlerProvider.instance.provideDefaultHandler());
   }

   @Override
   public CaldeRiaPreference get() {
      return SingletonProviderFactory3.provideSingleton();
   }
}
