/*
 * Answers each orientation change by requesting the opposite orientation: portrait asks for
 * landscape, anything else asks for portrait.
 */
package app.focus

class OrientationFocusController(private val focusModeController: LanterelScreenOrientationController) {
    fun onOrientationChanged(isPortraitOrientation: Boolean) {
        if (isPortraitOrientation) {
            focusModeController.requestLandscape()
        } else {
            focusModeController.requestPortrait()
        }
    }
}
