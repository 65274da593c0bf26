/*
 * Every function here is composable, so each can be called only during composition and reads from
 * the current composition's resources. Several entries are the same look-up under another name or
 * container, so callers keep whichever name and form they already use.
 */
package app.resources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import app.text.styling.TextSource
import app.text.styling.resolveText

// Compose resource look-ups under the names callers use; each reads through androidx.compose.ui.res.

@Composable
fun stringResource(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)

/**
 * The vararg is spread with *, so each argument fills its own format slot; passing the array
 * unspread would give the format one array argument.
 */
@Composable
fun stringResource(@StringRes id: Int, vararg formatArgs: Any): String =
    androidx.compose.ui.res.stringResource(id, *formatArgs)

@Composable
fun getString(@StringRes id: Int, vararg formatArgs: Any): String =
    androidx.compose.ui.res.stringResource(id, *formatArgs)

@Composable
fun TextSource.resolve(): AnnotatedString = resolveText()

object StringResources {
    @Composable
    fun stringResource(@StringRes id: Int, vararg formatArgs: Any): String =
        androidx.compose.ui.res.stringResource(id, *formatArgs)

    @Composable
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String =
        androidx.compose.ui.res.stringResource(id, *formatArgs)

    /** The format arguments given as one array (as the decompiled callers pass them), spread into the format. */
    @Composable
    @JvmName("getStringOfArray")
    fun getString(@StringRes id: Int, formatArgs: Array<out Any>): String =
        androidx.compose.ui.res.stringResource(id, *formatArgs)
}

object ImageResources {
    @Composable
    fun painter(@DrawableRes id: Int): Painter = painterResource(id)

    @Composable
    fun getPainter(@DrawableRes id: Int): Painter = painterResource(id)
}

/**
 * This is the same type as app.text.styling.AppResources, reachable through this package as well.
 */
typealias AppResources = app.text.styling.AppResources
