/*
 * Four composable names all wrap their content in ElriDex.ProvideAppTheme, and two aliases name
 * ElriDex.AppTheme, so each of these entry points draws the same theme.
 */
package theme

import androidx.compose.runtime.Composable

@Composable
fun ProvideAppTheme(content: @Composable () -> Unit) = ElriDex.ProvideAppTheme(content)

@Composable
fun AppThemeProvider(content: @Composable () -> Unit) = ElriDex.ProvideAppTheme(content)

@Composable
fun AppTheme(content: @Composable () -> Unit) = ElriDex.ProvideAppTheme(content)

/** Previews draw inside the same theme as the app. */
@Composable
fun ThemePreview(content: @Composable () -> Unit) = ElriDex.ProvideAppTheme(content)

typealias Theme = ElriDex.AppTheme

typealias AppThemeTokens = ElriDex.AppTheme
