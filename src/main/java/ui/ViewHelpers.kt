/*
 * Mostly one-line forwards to app.ui and fragment.state helpers. textChanges alone adds logic: it
 * turns an EditText's edits into a cold flow of strings.
 */
package ui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.ui.expandToParentHeight
import app.ui.hideKeyboardInActivity
import app.ui.setBackgroundTintRes as backgroundTintRes
import app.ui.setCompoundDrawables
import app.ui.setImageResourceOrClear as imageResourceOrClear
import app.ui.setImageTint as imageTint
import app.ui.trimmedText as trimmed
import fragment.state.createComposeView as composeView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// The view helpers of app.ui under the names and forms this package's callers use.

fun ImageView.setImageTint(@ColorInt color: Int) = imageTint(color)

fun ImageView.setImageResourceOrClear(@DrawableRes drawableRes: Int?) = imageResourceOrClear(drawableRes)

fun View.setBackgroundTintRes(colorRes: Int?) = backgroundTintRes(colorRes)

fun TextView.setDrawables(startDrawable: Drawable?) = setCompoundDrawables(startDrawable = startDrawable)

fun TextView.trimmedText(): String = trimmed

fun View.fillParentHeightIfSmaller() = expandToParentHeight()

fun Activity.hideKeyboard() = hideKeyboardInActivity()

fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView = composeView(content)

/** The field's text after each change, starting with the text it has now. */
fun EditText.textChanges(): Flow<String> = callbackFlow {
    // Sends the current text first, so a collector gets a value before any edit.
    trySend(text.toString())
    // trySend does not suspend inside the watcher callback, and a null Editable is sent as an
    // empty string.
    val watcher = doAfterTextChanged { trySend(it?.toString().orEmpty()) }
    // Keeps the flow open until collection stops, then removes the watcher so the field holds no
    // listener after the collector is gone.
    awaitClose { removeTextChangedListener(watcher) }
}
