/*
 * Maintenance screen data: a buildInfo string plus the text shown on its button.
 */
package app.loadingscreen

class MaintenanceInfoData(
    override val buildInfo: String,
    val buttonText: String,
) : MaintenanceInfo
