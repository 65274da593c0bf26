/*
 * Gson shape of the maintenance JSON, holding only its enabled flag.
 */
package maintenance

import com.google.gson.annotations.SerializedName

internal data class MaintenanceConfig(
    @SerializedName("enabled") val enabled: Boolean
)
