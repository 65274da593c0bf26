/*
 * Builds two device-related objects by handing each constructor its dependencies by name. Nothing
 * is cached, so each call returns a new instance. createDeviceInfo returns the
 * DepositAnalyticsParams that CashierModuleFactory.createPaymentsUseCase takes.
 */
package app.cashier.factory

import android.content.Context
import cashier2.DeviceInfoCollector
import app.cashier.deposit.DepositAnalyticsParams
import app.money.AliasProvider
import screen.ScreenSizeProvider

object DeviceModuleFactory {

    fun createDeviceInfo(
        context: Context,
        appsFlyerDeviceIdProvider: AliasProvider,
    ): DepositAnalyticsParams {
        return DepositAnalyticsParams(
            context = context,
            appsFlyerDeviceIdProvider = appsFlyerDeviceIdProvider
        )
    }

    fun createScreenSize(screenSizeProvider: ScreenSizeProvider): DeviceInfoCollector {
        return DeviceInfoCollector(
            screenSizeProvider = screenSizeProvider
        )
    }
}
