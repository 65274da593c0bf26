/*
 * Reads the current orientation from LocalConfiguration. Both functions only read that composition
 * local, hence @ReadOnlyComposable, and both return false for any other orientation value.
 */
package compose.ext

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration

@ReadOnlyComposable
@Composable
fun isPortraitOrientation(): Boolean = LocalConfiguration.current.orientation == ORIENTATION_PORTRAIT

@ReadOnlyComposable
@Composable
fun isLandscapeOrientation(): Boolean = LocalConfiguration.current.orientation == ORIENTATION_LANDSCAPE
