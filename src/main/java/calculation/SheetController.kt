package calculation

/** +DI of the ADX pane (upper line of its band): the rising moves as a percentage of the range. */
class SheetController(period: Int) : DirectionalIndicator(period) {
    override val value: Double? get() = movement.plusDi
}
