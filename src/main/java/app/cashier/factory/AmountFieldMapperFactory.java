/*
 * Creates the DepositAmountFieldFactory through AmountModuleFactory.createAmountFieldMapper,
 * passing the context, chart, currency manager and currency formatter straight through.
 */
package app.cashier.factory;

import android.content.Context;

import core.BaseChart;
import app.currency.CurrencyManager;
import app.currency.format.CurrencyFormatter;
import app.deposit.dto.DepositAmountFieldFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmountFieldMapperFactory {
   /**
    * Fails fast with NullPointerException if the module returns null, rather than at first use.
    */
   public static DepositAmountFieldFactory create(Context context, BaseChart baseChart, CurrencyManager currencyManager, CurrencyFormatter currencyFormatter) {
      return Preconditions.checkNotNull(AmountModuleFactory.INSTANCE
         .createAmountFieldMapper(context, baseChart, currencyManager, currencyFormatter));
   }
}
