/*
 * Thin wrappers over Compose's stringResource and painterResource and over TextSource.Res, so that
 * callers in this package import one set of names.
 */
package resources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.text.styling.AppResources.TextSource

// Compose resource look-ups under the names this package's callers use.

@Composable
fun stringResource(@StringRes id: Int, vararg formatArgs: Any): String =
    androidx.compose.ui.res.stringResource(id, *formatArgs)

/**
 * Identical to stringResource above: two names for one lookup.
 */
@Composable
fun getString(@StringRes id: Int, vararg formatArgs: Any): String =
    androidx.compose.ui.res.stringResource(id, *formatArgs)

@Composable
fun painter(@DrawableRes id: Int): Painter = painterResource(id)

/**
 * This one is not composable; it wraps the id without reading the string.
 */
fun resSource(@StringRes id: Int): TextSource = TextSource.Res(id)
