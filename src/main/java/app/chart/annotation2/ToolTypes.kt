package app.chart.annotation2

class ToolTypes {
    /**
     * Offers every kind in Annotation2.LineType.lineKinds, in that order.
     */
    val toolTypes: List<Annotation2.LineType> = Annotation2.LineType.lineKinds
}
