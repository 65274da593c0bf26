package fragments

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.fragment.textFromResource
import app.fragment.runOnCreate as onCreateRun
import app.fragment.setAxisXTransitions
import app.fragment.setResultOnHost as resultOnHost
import fragment.state.createComposeView as composeView
import app.tabs.TextHolder
import kotlin.properties.ReadOnlyProperty

/**
 * Reads the fragment argument stored under [key], or under the property's name when no key is
 * given. A missing argument throws IllegalStateException.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.argument(key: String? = null): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, property ->
        val name = key ?: property.name
        val arguments = fragment.requireArguments()
        check(arguments.containsKey(name)) { "Missing arg $name" }
        arguments.get(name) as T
    }

fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView =
    composeView(content)

fun Fragment.runOnCreate(setup: () -> Unit = { setAxisXTransitions() }) =
    onCreateRun(setup)

fun Fragment.setupNavigation() = onCreateRun()

fun Fragment.setResultOnHost(requestKey: String, result: Bundle) =
    resultOnHost(requestKey, result)

fun Fragment.textResource(@StringRes titleRes: Int): TextHolder = textFromResource(titleRes)

fun Fragment.titleViewModel(@StringRes titleRes: Int): TextHolder = textFromResource(titleRes)

/** A title that the fragment sets itself, starting empty. */
fun Fragment.viewModel(): TextHolder = TextHolder("")
