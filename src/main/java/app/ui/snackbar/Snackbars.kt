package app.ui.snackbar

import android.view.View
import androidx.annotation.StringRes
import app.snackbar.analytics.showErrorRes

/** Shows the failure message [textRes] a screen reports in a snackbar over this view. */
fun View.showSnackbar(@StringRes textRes: Int) = showErrorRes(textRes)
