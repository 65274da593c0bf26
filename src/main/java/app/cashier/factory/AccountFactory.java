package app.cashier.factory;

import android.content.Context;

import app.cashier.deposit.DepositMappers.DepositAnalyticsParams;
import app.money.AppsFlyer.AliasProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountFactory implements Factory<DepositAnalyticsParams> {
   /**
    * DepositAnalyticsParams come from DeviceModuleFactory.createDeviceInfo, using the Android
    * context and the alias provider.
    */
   public static DepositAnalyticsParams create(Context context, AliasProvider aliasProvider) {
      return Preconditions.checkNotNull(DeviceModuleFactory.INSTANCE.createDeviceInfo(context, aliasProvider));
   }
}
