/*
 * Each function forwards to the matching snackbar helper of app.snackbar.analytics. Those helpers
 * are imported under other names so that these wrappers can keep the original names without
 * calling themselves.
 */
package snackbar

import android.view.View
import androidx.annotation.StringRes
import app.snackbar.analytics.SnackbarType
import app.snackbar.analytics.showError as showErrorText
import app.snackbar.analytics.showErrorRes as showErrorResource
import app.snackbar.analytics.showInfo as showInfoText
import app.snackbar.analytics.showInfoRes as showInfoResource
import app.snackbar.analytics.showSnackbar as showTypedSnackbar

// The snackbars of app.snackbar.analytics under the names and forms this package's callers use.

fun View.showError(text: CharSequence) = showErrorText(text)

/**
 * This overload of showError is chosen by parameter type: an Int is treated as a string resource,
 * not as text.
 */
fun View.showError(@StringRes textRes: Int) = showErrorResource(textRes)

fun View.showErrorRes(@StringRes message: Int) = showErrorResource(message)

/**
 * On the JVM, this function and the View.showErrorRes extension would compile to the same static
 * signature; JvmName keeps them apart.
 */
@JvmName("showErrorResOf")
fun showErrorRes(view: View, @StringRes textRes: Int) = view.showErrorResource(textRes)

fun View.showInfo(text: CharSequence) = showInfoText(text)

fun View.showInfoRes(@StringRes textRes: Int) = showInfoResource(textRes)

fun View.showSnackbar(type: SnackbarType, text: CharSequence) = showTypedSnackbar(type, text)

/** An information snackbar with the text of [message]. */
fun information(view: View, @StringRes message: Int) = view.showInfoResource(message)

@JvmName("showErrorOf")
fun showError(view: View, text: CharSequence) = view.showErrorText(text)
