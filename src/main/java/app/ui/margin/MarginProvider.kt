package app.ui.margin

/**
 * Layout metrics that a caller reads from a provider: span count, line limit, position, and start
 * and end margins.
 */
interface MarginProvider {
    val startMargin: Int
    val maxLines: Int
    val spanCount: Int
    val position: Int
    val endMargin: Int
}
