package app.ui.indication

import androidx.compose.foundation.ScrollState

// The scrambled names that callers use for Compose's ScrollState and two of its members.

typealias nAw2Aimg6UR9uI5BmcKxEdbABbt0 = ScrollState

/** ScrollState.canScrollForward */
fun ScrollState.uWSCP9nNIvOv50z(): Boolean = canScrollForward

/** ScrollState.dispatchRawDelta: scrolls by [delta] at once and returns what was consumed. */
fun ScrollState.evWq7ToOEBINw(delta: Float): Float = dispatchRawDelta(delta)
