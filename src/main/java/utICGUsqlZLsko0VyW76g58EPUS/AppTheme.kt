/*
 * Fixes one set of theme tokens: inverse-surface container and content colours, extra-small
 * corners and small body text.
 */
package utICGUsqlZLsko0VyW76g58EPUS

object AppTheme {
    val containerColor: ColorToken = ColorToken.InverseSurface

    val containerShape: ShapeToken = ShapeToken.CornerExtraSmall

    val contentColor: ColorToken = ColorToken.InverseOnSurface

    val textStyle: TypographyToken = TypographyToken.BodySmall
}
