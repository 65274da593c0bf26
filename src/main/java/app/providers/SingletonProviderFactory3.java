/*
 * Supplies a CaldeRiaPreference from DefaultHandlerProvider's default handler through one lazily
 * created shared factory instance. Each get() calls provideSingleton again, so whether the same
 * value comes back depends on DefaultHandlerProvider; a null result raises an exception.
 */
package app.providers;

import app.trading.cfd2.CaldeRiaPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonProviderFactory3 implements Factory<CaldeRiaPreference> {
   private static final class InstanceHolder {
      static final SingletonProviderFactory3 INSTANCE = new SingletonProviderFactory3();
   }

   public static SingletonProviderFactory3 getInstance() {
      return InstanceHolder.INSTANCE;
   }

   public static CaldeRiaPreference provideSingleton() {
      return Preconditions.checkNotNull(DefaultHandlerProvider.INSTANCE.provideDefaultHandler());
   }

   @Override
   public CaldeRiaPreference get() {
      return SingletonProviderFactory3.provideSingleton();
   }
}
