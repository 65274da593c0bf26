/*
 * Tells whether a subscribe confirmation is reported, rejecting any for the maintenance channel.
 */
package app.socket

import com.mimenex.trading.data.types.AppServiceData

object MaintenanceChannelFilter {

    private val maintenanceChannels = setOf("maintenance_channel")

    fun accepts(appServiceData: AppServiceData): Boolean =
        appServiceData.field !in maintenanceChannels
}
