package ElriDex

import androidx.compose.runtime.Composable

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
}
