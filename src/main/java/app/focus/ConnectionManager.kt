/*
 * Publishes the screen orientation to use by combining the user's explicit landscape or portrait
 * choice, the sensor angle when auto-rotation is on, a forced orientation from the controller, and
 * the foreground states of the lanterel and the VIP paywall. The sensor callback and the three
 * observers all route through resolveOrientation. It releases the sticky user choice when
 * something overrides it, then calls applyOrientation only when the result is new.
 * applyOrientation reports to analytics, writes the value into the replayed flow through the
 * delegate, and records user choices. Collecting getOrientationFlow launches the observers in the
 * scope, and completion cancels that scope.
 */
package app.focus

import android.content.pm.ActivityInfo
import app.drawingtools.LanterelForegroundHolder
import app.flowutils.asDelegate
import app.flowutils.onStartAndCompletion
import app.flowutils.replayedSharedFlow
import app.paywall.ForegroundState
import app.lanterel.orientation.LanterelScreenOrientationConfig
import app.lanterel.orientation.LanterelScreenOrientationController
import com.mimenex.trading.common.analitycs.TradingAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ConnectionManager(
    lanterelScreenOrientationConfig: LanterelScreenOrientationConfig,
    private val scope: CoroutineScope,
    private val screenOrientationController: LanterelScreenOrientationController,
    private val lanterelForegroundObserver: LanterelForegroundHolder,
    private val vipPaywallForegroundObserver: ForegroundState,
    private val tradingAnalytics: TradingAnalytics,
) {

    /**
     * The orientation picked with requestLandscape or requestPortrait. While it is non-null,
     * resolveOrientation applies nothing, so the user's choice sticks until a release condition
     * clears it.
     */
    private var userOrientation: Int? = null
    private var autoRotationEnabled = false
    /**
     * -1 means no reading yet. It maps to -1, which resolveOrientation never applies.
     */
    private var lastSensorAngle: Int = -1

    /**
     * Read once at construction. Later config changes are not seen.
     */
    private val defaultOrientation = lanterelScreenOrientationConfig.getScreenOrientation()
    private val orientationMutableFlow = replayedSharedFlow<Int>()

    /**
     * The observers start only when the flow is collected. distinctUntilChanged hides repeated
     * values from collectors.
     */
    private val orientationFlow = orientationMutableFlow
        .onStartAndCompletion(
            onStart = {
                observeControllerEvents()
                observeLanterelForeground()
                observeVipPaywall()
            },
            onCompletion = {
                scope.coroutineContext.cancel()
            }
        )
        .distinctUntilChanged()

    // Delegates to orientationMutableFlow, starting at -1
    private var screenOrientation: Int by orientationMutableFlow.asDelegate(-1)

    fun getOrientationFlow(): Flow<Int> {
        return orientationFlow
    }

    fun requestLandscape() {
        applyOrientation(
            newScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE,
            action = FocusTrigger.USER_ACTION,
        )
    }

    fun requestPortrait() {
        applyOrientation(
            newScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
            action = FocusTrigger.USER_ACTION,
        )
    }

    fun onSensorOrientationChanged(
        orientationAngle: Int,
        isAutoRotationEnabled: Boolean,
    ) {
        // Both values are stored before resolving, because resolveOrientation reads these fields
        // rather than taking parameters.
        lastSensorAngle = orientationAngle
        autoRotationEnabled = isAutoRotationEnabled

        resolveOrientation(FocusTrigger.SENSOR)
    }

    private fun observeVipPaywall() {
        scope.launch {
            vipPaywallForegroundObserver.getForegroundFlow().collect {
                resolveOrientation(FocusTrigger.NAVIGATION)
            }
        }
    }

    private fun observeLanterelForeground() {
        scope.launch {
            lanterelForegroundObserver.foregroundState.collect {
                resolveOrientation(FocusTrigger.NAVIGATION)
            }
        }
    }

    private fun observeControllerEvents() {
        scope.launch {
            screenOrientationController.getOrientation().collect {
                resolveOrientation(FocusTrigger.NAVIGATION)
            }
        }
    }

    private fun resolveOrientation(action: FocusTrigger) {
        // -1 stands for no opinion. With auto-rotation off, only a forced or default orientation
        // can produce a change.
        var orientation = if (autoRotationEnabled) {
            mapAngleToOrientation(lastSensorAngle)
        } else {
            -1
        }

        val forcedOrientation = screenOrientationController.getForcedScreenOrientation2()
        val currentUserOrientation = userOrientation

        // Releases the user lock. For example, the user picks landscape and the sensor later reads
        // 90° with auto-rotation on, which maps to landscape too, so the lock clears and a later
        // tilt to 0° can apply portrait.
        if (
            (currentUserOrientation != null && orientation == currentUserOrientation) ||
            lanterelForegroundObserver.isLanterelNotInForeground ||
            vipPaywallForegroundObserver.isVipPaywallInForeground ||
            forcedOrientation != null
        ) {
            userOrientation = null
        }

        val isLanterelInForeground = lanterelForegroundObserver.isLanterelInForeground
        val isVipBackground = vipPaywallForegroundObserver.isBackground

        // Priority order: a forced orientation wins, then the default when the lanterel is hidden
        // or the paywall is not in the background, then the sensor result.
        orientation = when {
            forcedOrientation != null -> forcedOrientation
            // Leaving the lanterel, or showing the VIP paywall, returns the screen to the
            // configured default.
            !isLanterelInForeground || !isVipBackground -> defaultOrientation
            else -> orientation
        }

        // Skips -1, repeats of the current value (which starts at -1), and anything while a user
        // lock remains.
        if (orientation != -1 && orientation != screenOrientation && userOrientation == null) {
            applyOrientation(
                newScreenOrientation = orientation,
                action = action,
            )
        }
    }

    private fun mapAngleToOrientation(orientationAngle: Int): Int {
        // Angles in the gaps between ranges, e.g. 45°, give -1 and leave the orientation
        // unchanged. For example, 355° gives portrait and 270° gives landscape.
        return when (orientationAngle) {
            in portraitRange,
            in wrapPortraitRange -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            in landscapeRange,
            in reverseLandscapeRange -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            else -> -1
        }
    }

    private fun reportOrientation(
        newScreenOrientation: Int,
        action: FocusTrigger,
    ) {
        // Any value other than user landscape is reported as not landscape.
        val isLandscape = newScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        val source = when (action) {
            FocusTrigger.USER_ACTION -> "focus_button"
            FocusTrigger.SENSOR -> "rotation"
            FocusTrigger.NAVIGATION -> "forced_by_navigation"
        }
        tradingAnalytics.trackFocusModeChange(isLandscape, source)
    }

    private fun applyOrientation(
        newScreenOrientation: Int,
        action: FocusTrigger,
    ) {
        // Analytics is sent before the value is published.
        reportOrientation(newScreenOrientation, action)
        screenOrientation = newScreenOrientation
        // Only user actions set the lock. Sensor and navigation changes leave it null.
        if (action == FocusTrigger.USER_ACTION) {
            userOrientation = newScreenOrientation
        }
    }

    /**
     * Ranges are in degrees and include both ends. Reverse landscape also maps to plain user
     * landscape.
     */
    companion object {
        private val portraitRange = 0..10
        private val wrapPortraitRange = 350..359
        private val landscapeRange = 80..100
        private val reverseLandscapeRange = 260..280

    }
}
