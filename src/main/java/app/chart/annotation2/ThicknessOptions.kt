/*
 * Holds a fixed, ordered list of three line thickness choices.
 */
package app.chart.annotation2

object ThicknessOptions {
    val thicknessOptions: List<Float> = listOf(
        1f,
        2f,
        3f
    )
}
