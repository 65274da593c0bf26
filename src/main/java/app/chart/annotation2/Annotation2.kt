/*
 * Models chart annotations that share a timestamp, id, style and one of three line kinds.
 */
package app.chart.annotation2

sealed interface Annotation2 {
    val timestamp: Long
    val style: Style2
    val id: Long
    val type: LineKind

    sealed interface LineKind {
        data object TrendLine : LineKind

        data object VerticalLine : LineKind

        data object HorizontalLine : LineKind

        companion object LineKinds {
            /**
             * All three LineKind objects, in declaration order.
             */
            val kinds = listOf(TrendLine, VerticalLine, HorizontalLine)
        }
    }

    interface Style2
}
