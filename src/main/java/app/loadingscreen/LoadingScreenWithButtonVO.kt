/*
 * Pairs the build info string with the label for the screen's button.
 */
package app.loadingscreen

class LoadingScreenWithButtonVO(override val buildInfo: String, val buttonText: String) :
    MaintenanceInfo
