package app.chart.annotation2

class ToolTypes {
    /**
     * Offers every kind in Annotation2.LineKind.kinds, in that order.
     */
    val toolTypes: List<Annotation2.LineKind> = Annotation2.LineKind.kinds
}
