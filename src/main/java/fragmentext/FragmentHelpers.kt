/*
 * Forwards to app.fragment: a tab title from a string resource, and two names for runOnCreate with
 * its default setup.
 */
package fragmentext

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.fragment.textFromResource
import app.fragment.runOnCreate as onCreateRun
import app.tabs.TextHolder

fun Fragment.createTabTitle(@StringRes titleRes: Int): TextHolder = textFromResource(titleRes)

fun Fragment.initFragment() = onCreateRun()

fun Fragment.runOnCreate() = onCreateRun()
