/*
 * Keeps the asset tab list in a StateFlow seeded from ElleLorPrefs, so observers see changes and
 * every assignment is also written back to the preferences.
 */
package ellelor

import delegates.stateFlowDelegate
import app.trading.asset.AssetTab
import com.mimenex.trading.modules.lanterel.elleLor.ElleLorPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ElleLorStore(
    private val elleLorPrefs: ElleLorPrefs,
) {

    /**
     * The flow is read from the preferences only once, at construction.
     */
    private val elleLorState = MutableStateFlow(elleLorPrefs.elleLor)
    val elleLorView: StateFlow<List<AssetTab>> = elleLorState

    /**
     * Backed by elleLorState, with assignments also passed to setElleLor.
     */
    var elleLor by stateFlowDelegate(
        elleLorState,
        onSet = { elleLorPrefs.elleLor = it },
    )
}
