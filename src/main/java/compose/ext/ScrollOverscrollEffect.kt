package compose.ext

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import app.ui.indication.nAw2Aimg6UR9uI5BmcKxEdbABbt0
import app.ui.indication.evWq7ToOEBINw
import app.ui.indication.uWSCP9nNIvOv50z

/** Lets [scrollState] consume negative vertical pre-scroll deltas before the
 *  nested child scrolls; everything else is left untouched. */
class ScrollOverscrollEffect(private val scrollState: nAw2Aimg6UR9uI5BmcKxEdbABbt0) : NestedScrollConnection {

    /**
     * Only negative vertical deltas are taken, and only when uWSCP9nNIvOv50z() is true; x is never
     * consumed, so horizontal scrolling passes straight to the child.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if (scrollState.uWSCP9nNIvOv50z() && available.y < 0f) {
            // evWq7ToOEBINw gets the delta's positive magnitude, and its result is negated back so
            // the consumed y has available.y's sign.
            Offset(x = 0f, y = -scrollState.evWq7ToOEBINw(-available.y))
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
