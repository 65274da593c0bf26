/*
 * Keeps a list of BackPressConsumer entries that can be changed while it is being read, and
 * reports whether any of them consumes a back press.
 */
package app.drawingtools

import app.tabs.BackPressConsumer
import java.util.concurrent.CopyOnWriteArrayList

class AssetPollerRegistry {

    private val pollers = CopyOnWriteArrayList<BackPressConsumer>()

    fun hasEnabledAsset(): Boolean =
        if (pollers.isEmpty()) {
            false
        } else {
            // any stops at the first entry returning true, so later entries are not called.
            pollers.any { it.consumeBackPress() }
        }

    fun addPoller(listener: BackPressConsumer) {
        pollers.add(listener)
    }

    fun removePoller(listener: BackPressConsumer) {
        pollers.remove(listener)
    }
}
