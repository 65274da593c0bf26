/*
 * Both composables delegate to ElriDex.ProvideAppTheme, so they apply the identical theme.
 */
package app.theme

import androidx.compose.runtime.Composable

@Composable
fun ProvideAppTheme(content: @Composable () -> Unit) = ElriDex.ProvideAppTheme(content)

@Composable
fun AppTheme(content: @Composable () -> Unit) = ElriDex.ProvideAppTheme(content)

typealias Theme = ElriDex.AppTheme
