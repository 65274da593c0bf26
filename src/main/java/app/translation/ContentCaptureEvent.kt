/*
 * Carries one capture event: id, timestamp, visibility change and an optional view structure.
 */
package app.translation

import androidx.core.view.ViewStructureCompat

internal data class ContentCaptureEvent constructor(
    val id: Int,
    val timestamp: Long,
    val type: ViewVisibilityEvent,
    val structureCompat: ViewStructureCompat?
)
