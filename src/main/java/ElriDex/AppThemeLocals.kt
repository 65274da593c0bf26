/*
 * Supplies the app theme to composables through static composition locals. Each local has no real
 * default: reading one with no provider above it throws an error that names its type.
 * ProvideAppTheme builds every theme value and provides them together, along with both Material
 * content colours, so any theme reader must sit inside its content. Because the locals are static,
 * changing a provided value recomposes the whole subtree, not only the composables that read it.
 */
package ElriDex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Returning Nothing lets this serve as the default factory of any local's type, and the error is
 * raised at the read.
 */
private fun missing(name: String): Nothing = error("$name is read outside ProvideAppTheme")

val LocalAppThemeColors = staticCompositionLocalOf<AppThemeColors> { missing("AppThemeColors") }
val LocalAppThemeRadiuses = staticCompositionLocalOf<AppThemeRadiuses> { missing("AppThemeRadiuses") }
val LocalAppThemeTypography = staticCompositionLocalOf<AppThemeTypography> { missing("AppThemeTypography") }
val LocalAppThemePaddings = staticCompositionLocalOf<AppThemePaddings> { missing("AppThemePaddings") }
val LocalAppThemeIconSizes = staticCompositionLocalOf<AppThemeIconSizes> { missing("AppThemeIconSizes") }
val LocalAppThemeShapes = staticCompositionLocalOf<AppThemeShapes> { missing("AppThemeShapes") }
val LocalAppThemeDimens = staticCompositionLocalOf<AppThemeDimens> { missing("AppThemeDimens") }

/** Provides the app theme, built from the resources, to [content]. */
@Composable
fun ProvideAppTheme(content: @Composable () -> Unit) {
    // Read once and used twice, so both content colours and LocalAppThemeColors come from the same
    // instance.
    val colors = appThemeColors()
    // Texts and icons that set no colour of their own take the theme's text colour.
    CompositionLocalProvider(
        androidx.compose.material3.LocalContentColor provides colors.textPrimary,
        androidx.compose.material.LocalContentColor provides colors.textPrimary,
        LocalAppThemeColors provides colors,
        LocalAppThemeRadiuses provides provideAppThemeRadiuses(),
        LocalAppThemeTypography provides appThemeTypography(),
        LocalAppThemePaddings provides provideAppThemePaddings(),
        LocalAppThemeIconSizes provides appThemeIconSizes(),
        LocalAppThemeShapes provides appThemeShapes(),
        LocalAppThemeDimens provides appThemeDimens(),
        content = content
    )
}
