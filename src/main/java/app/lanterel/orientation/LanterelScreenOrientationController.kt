package app.lanterel.orientation

import delegates.stateFlowDelegate
import android.content.pm.ActivityInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class LanterelScreenOrientationController(
    lanterelScreenOrientationConfig: LanterelScreenOrientationConfig,
) {

    /**
     * Read once at construction, so later changes to the config's flags do not alter this default.
     */
    private val defaultOrientation = lanterelScreenOrientationConfig.screenOrientation
    private val mutableOrientation = MutableStateFlow<Int?>(null)
    val orientation: Flow<Int?> = mutableOrientation
    // Uses the configured orientation while none is forced
    val effectiveOrientation = orientation
        .map { it ?: defaultOrientation }
    /**
     * Writes land in mutableOrientation; null means nothing is forced, so effectiveOrientation
     * falls back to the default.
     */
    var forcedScreenOrientation by stateFlowDelegate(orientation as MutableStateFlow<Int?>)
        private set

    /**
     * Forces portrait whatever the configured default is.
     */
    fun lockOrientation() {
        forcedScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }

    fun clearForcedOrientation() {
        forcedScreenOrientation = null
    }

    /** [orientation], for callers that ask for it by function. */
    @JvmName("orientationFlow")
    fun getOrientation(): Flow<Int?> = orientation

    /** The forced orientation, or null when none is forced. */
    fun getForcedScreenOrientation2(): Int? = forcedScreenOrientation
}
