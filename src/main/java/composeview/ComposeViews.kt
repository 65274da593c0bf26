/*
 * Offers fragment.state.createComposeView in two forms: as a Fragment extension and as a function
 * that takes the fragment.
 */
package composeview

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import fragment.state.createComposeView as fragmentComposeView

fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView = fragmentComposeView(content)

/**
 * This name is needed because both forms compile to the same JVM signature.
 */
@JvmName("createComposeViewOf")
fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): ComposeView =
    fragment.fragmentComposeView(content)
