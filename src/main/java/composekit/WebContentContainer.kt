package composekit

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp

/** Holds embedded web content (a WebView) in a plain box. */
@Composable
fun WebContentContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier) { content() }
}

/** Content inset: [vertical] at the top and bottom, [horizontal] on the sides. */
fun Modifier.contentPadding(vertical: Dp, horizontal: Dp): Modifier =
    padding(horizontal = horizontal, vertical = vertical)

/** Lets [scrollState] take the vertical pre-scroll first; what it does not take goes on to the child. */
class NestedScrollStateConnection(private val scrollState: ScrollState) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(x = 0f, y = -scrollState.dispatchRawDelta(-available.y))
}
