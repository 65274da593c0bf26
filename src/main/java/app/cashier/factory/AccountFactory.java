/*
 * Builds a DepositAnalyticsParams by passing the context and alias provider to
 * DeviceModuleFactory.createDeviceInfo, failing with a NullPointerException when that returns
 * null.
 */
package app.cashier.factory;

import android.content.Context;

import app.cashier.deposit.DepositAnalyticsParams;
import app.money.AliasProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountFactory {
   public static DepositAnalyticsParams create(Context context, AliasProvider aliasProvider) {
      return Preconditions.checkNotNull(DeviceModuleFactory.INSTANCE.createDeviceInfo(context, aliasProvider));
   }
}
