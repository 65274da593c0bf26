package compose.ext

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.compose.foundation.ScrollState

/** Lets [scrollState] consume negative vertical pre-scroll deltas before the
 *  nested child scrolls; everything else is left untouched. */
class ScrollOverscrollEffect(private val scrollState: ScrollState) : NestedScrollConnection {

    /**
     * Only negative vertical deltas are taken, and only when canScrollForward is true; x is never
     * consumed, so horizontal scrolling passes straight to the child.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if (scrollState.canScrollForward && available.y < 0f) {
            // dispatchRawDelta gets the delta's positive magnitude, and its result is negated back so
            // the consumed y has available.y's sign.
            Offset(x = 0f, y = -scrollState.dispatchRawDelta(-available.y))
        } else {
            Offset.Zero
        }
    }

    /**
     * Post-scroll and fling callbacks keep the interface defaults, consuming nothing.
     */
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset = super.onPostScroll(consumed, available, source)

    override suspend fun onPreFling(available: Velocity): Velocity = super.onPreFling(available)

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        super.onPostFling(consumed, available)
}
