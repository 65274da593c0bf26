package ElriDex

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

object AppTheme {

    /**
     * Plain value, not a CompositionLocal, so it can be read outside composition and always holds
     * the AppThemeAnim defaults.
     */
    val defaultAnim = AppThemeAnim()

    /** Plain value like defaultAnim: the overlay opacities. */
    val opacity = AppThemeOpacity()

    /** Цвета приложения (из темы) */
    val colors: AppThemeColors
        /**
         * Each getter returns the nearest provided CompositionLocal value, so it can only be
         * called from composable code.
         */
        @Composable get() = LocalAppThemeColors.current

    /** Скругления углов */
    val radiuses: AppThemeRadiuses
        @Composable get() = LocalAppThemeRadiuses.current

    /** Типографика */
    val typography: AppThemeTypography
        @Composable get() = LocalAppThemeTypography.current

    /** Отступы */
    val paddings: AppThemePaddings
        @Composable get() = LocalAppThemePaddings.current

    /** The same steps as paddings, read as spacings between items. */
    val spacing: AppThemePaddings
        @Composable get() = LocalAppThemePaddings.current

    /** Размеры иконок */
    val iconSizes: AppThemeIconSizes
        @Composable get() = LocalAppThemeIconSizes.current

    /** Формы */
    val shapes: AppThemeShapes
        @Composable get() = LocalAppThemeShapes.current

    /** Отступы и прочая геометрия */
    val dimens: AppThemeDimens
        @Composable get() = LocalAppThemeDimens.current

    /** The same geometry as dimens, read as component dimensions. */
    val dimensions: AppThemeDimens
        @Composable get() = LocalAppThemeDimens.current

    /** The same geometry as dimens, read as border widths. */
    val borders: AppThemeDimens
        @Composable get() = LocalAppThemeDimens.current

    /** The same geometry as dimens, read as stroke widths. */
    val strokes: AppThemeDimens
        @Composable get() = LocalAppThemeDimens.current

    /** The same geometry as dimens, read as control sizes. */
    val sizes: AppThemeDimens
        @Composable get() = LocalAppThemeDimens.current

    /** Gradient fills over the current palette. */
    val gradients: AppThemeGradients
        @Composable get() = AppThemeGradients(colors)


    // Getter-style reads of the same values, as the callers written in that style make them.
    @JvmName("colorsOf")
    @Composable
    fun getColors(): AppThemeColors = colors

    @JvmName("shapesOf")
    @Composable
    fun getShapes(): AppThemeShapes = shapes

    @JvmName("paddingsOf")
    @Composable
    fun getPaddings(): AppThemePaddings = paddings

    @JvmName("typographyOf")
    @Composable
    fun getTypography(): AppThemeTypography = typography

    @JvmName("defaultAnimOf")
    fun getDefaultAnim(): AppThemeAnim = defaultAnim

    /** `AppTheme { ... }`: provides the theme to the content, like the top-level AppTheme(content). */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = ProvideAppTheme(content)
}

/** Gradient fills built from the theme palette. */
class AppThemeGradients(private val colors: AppThemeColors) {

    /** The increased-profit asset banner's background: accent on the left fading into the surface. */
    val banner: Brush
        get() = Brush.horizontalGradient(listOf(colors.backgroundAccentSecondary, colors.backgroundSurface))
}
