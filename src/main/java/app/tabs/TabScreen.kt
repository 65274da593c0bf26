package app.tabs

import android.view.View
import kotlinx.coroutines.flow.Flow

/** A screen shown in a tab holder, whose toolbar shows [title] and [tabView]. */
interface TabScreen {
    /**
     * Defaults to null, so screens without their own toolbar view need not override it.
     */
    val tabView: View?
        get() = null
    val title: Flow<String?>
}
