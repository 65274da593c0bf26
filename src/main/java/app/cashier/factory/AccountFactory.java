package app.cashier.factory;

import android.content.Context;

import app.cashier.deposit.DepositMappers.DepositAnalyticsParams;
import app.money.AppsFlyer.AliasProvider;
import di.Factory2;
import di.Preconditions;

public final class AccountFactory implements Factory2<DepositAnalyticsParams> {
   /**
    * DepositAnalyticsParams come from DeviceModuleFactory.createDeviceInfo, using the Android
    * context and the alias provider.
    */
   public static DepositAnalyticsParams create(Context context, AliasProvider aliasProvider) {
      return Preconditions.checkNotNull(DeviceModuleFactory.INSTANCE.createDeviceInfo(context, aliasProvider));
   }
}
