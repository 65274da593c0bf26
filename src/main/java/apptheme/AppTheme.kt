package apptheme

import androidx.compose.runtime.Composable

/** Provides the app theme to [content]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = ElriDex.ProvideAppTheme(content)
