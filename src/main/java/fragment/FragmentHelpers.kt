/*
 * Wraps fragment helpers from app.fragment and fragment.state as Fragment extensions and plain
 * functions, each forwarding its arguments. The text helpers return a TextHolder that is either
 * read from a string resource or starts empty.
 */
package fragment

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.fragment.textFromResource
import app.fragment.finishHostActivity as finishHost
import app.fragment.launchWhenStarted as launchStarted
import app.fragment.runOnCreate as onCreateRun
import app.fragment.setAxisXTransitions
import app.fragment.setResultOnHost as resultOnHost
import fragment.state.createComposeView as composeView
import app.tabs.TextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The fragment helpers of app.fragment and fragment.state under the names this package's callers use.

fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView =
    composeView(content)

fun Fragment.finishHostActivity() = finishHost()

fun Fragment.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
    launchStarted(block)

/**
 * Unless the caller passes another setup, setAxisXTransitions is what runs on create.
 */
fun Fragment.runOnCreate(setup: () -> Unit = { setAxisXTransitions() }) =
    onCreateRun(setup)

fun Fragment.setResultOnHost(requestKey: String, result: Bundle) =
    resultOnHost(requestKey, result)

/** A text that the fragment sets itself, starting empty. */
fun Fragment.createFragmentResults(): TextHolder = TextHolder("")

/**
 * The fragment argument is not used; the holder starts empty, as with createFragmentResults.
 */
fun tabTextViewModel(fragment: Fragment): TextHolder = TextHolder("")

/**
 * stringResProperty, stringResource and fragmentTitle all forward to textFromResource, so they
 * behave the same for the same resource.
 */
fun Fragment.stringResProperty(@StringRes titleRes: Int): TextHolder = textFromResource(titleRes)

fun Fragment.stringResource(@StringRes titleRes: Int): TextHolder = textFromResource(titleRes)

fun Fragment.fragmentTitle(@StringRes titleRes: Int): TextHolder = textFromResource(titleRes)

/**
 * createTextFlow and createTitleProvider take the fragment as an argument rather than a receiver;
 * otherwise they match stringResProperty.
 */
fun createTextFlow(fragment: Fragment, @StringRes titleRes: Int): TextHolder = fragment.textFromResource(titleRes)

fun createTitleProvider(fragment: Fragment, @StringRes titleRes: Int): TextHolder = fragment.textFromResource(titleRes)
