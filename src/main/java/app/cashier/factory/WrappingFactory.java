/*
 * Acts as a Dagger Factory for CurrencyFormatter: get pulls a CurrencyManager from the stored
 * provider, and wrap hands it to AmountModuleFactory.createMoneyFormatter.
 */
package app.cashier.factory;

import app.currency.CurrencyManager;
import app.currency.format.CurrencyFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WrappingFactory implements Factory<CurrencyFormatter> {
   private final Provider<CurrencyManager> delegate;

   private WrappingFactory(Provider<CurrencyManager> provider) {
      this.delegate = provider;
   }

   public static WrappingFactory create(Provider<CurrencyManager> provider) {
      return new WrappingFactory(provider);
   }

   public static CurrencyFormatter wrap(CurrencyManager currencyManager) {
      return Preconditions.checkNotNull(AmountModuleFactory.INSTANCE.createMoneyFormatter(currencyManager));
   }

   @Override
   public CurrencyFormatter get() {
      // Each call reads the provider and asks the module again; nothing is cached, and a null
      // formatter throws NullPointerException.
      return wrap(this.delegate.get());
   }
}
