package fragment.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * A compose view in the app's theme, which the screens drawn in it read.
 * requireContext throws unless the fragment is attached, so call this only after attach.
 */
fun Fragment.createComposeView(content: @Composable () -> Unit) =
    ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { ElriDex.ProvideAppTheme(content) }
    }
