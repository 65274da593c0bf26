/*
 * Provides the app theme to content under this package's name.
 */
package app.ui.theme

import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable () -> Unit) = ElriDex.ProvideAppTheme(content)
