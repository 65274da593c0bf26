package app.cashier.factory;

import android.content.Context;

import app.core2.TimeModels.BaseChart;
import app.currency.CurrencyFeature.CurrencyManager;
import app.currency.format.MoneyFormatting.CurrencyFormatter;
import app.deposit.dto.DepositDtos.DepositAmountFieldFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmountFieldMapperFactory implements Factory<DepositAmountFieldFactory> {
   /**
    * Produces the DepositAmountFieldFactory through AmountModuleFactory.createAmountFieldMapper.
    * That method receives the context, BaseChart, currency manager and formatter in the same order
    * as here.
    */
   public static DepositAmountFieldFactory create(Context context, BaseChart baseChart, CurrencyManager currencyManager, CurrencyFormatter currencyFormatter) {
      return Preconditions.checkNotNull(AmountModuleFactory.INSTANCE
         .createAmountFieldMapper(context, baseChart, currencyManager, currencyFormatter));
   }
}
