/*
 * Composition local that supplies a new DefaultScrollState when no enclosing provider gives a
 * value.
 */
package app.ui.indication

import androidx.compose.runtime.compositionLocalOf

val cachedState = compositionLocalOf { DefaultScrollState() }
