/*
 * Holds one foreground flag that can be used both as a plain property and as an observable
 * StateFlow.
 */
package app.drawingtools

import delegates.asDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.properties.ReadWriteProperty

/**
 * Starts false until something sets isLanterelInForeground.
 */
class LanterelForegroundHolder {
    private val foregroundFlow = MutableStateFlow(false)
    /**
     * Lets isLanterelInForeground read and write foregroundFlow through asDelegate.
     */
    private val foregroundDelegate: ReadWriteProperty<Any, Boolean> = foregroundFlow.asDelegate()

    var isLanterelInForeground: Boolean by foregroundDelegate
    val isLanterelNotInForeground: Boolean get() = !isLanterelInForeground

    /**
     * Exposed read-only, so observers can collect the flag but only the property can change it.
     */
    val foregroundState: StateFlow<Boolean> get() = foregroundFlow
}
