package app.tabs

import android.view.View
import kotlinx.coroutines.flow.StateFlow

interface TabScreen {
    /**
     * Defaults to null, so screens without their own view need not override it.
     */
    fun getView(): View? = null
    fun getTitle(): StateFlow<String>
}
