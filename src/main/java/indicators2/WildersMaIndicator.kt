package indicators2

class WildersMaIndicator(period: Int) : DoubleIndicator {
    private var rma: Double? = null
    /**
     * alpha is 1 / period, so period 4 weights a new price by 0.25.
     */
    private val alpha = 1.0 / period
    private val sma = SimpleMovingAverage(period)
    private var prevRma = Double.NaN

    override fun updateLast(value: Double) {
        // Until the sma window fills, rma stays null and only the sma advances.
        if (prevRma.isNaN()) {
            // at the start RMA is treated as a sma until the moving window is filled
            sma.updateLast(value)
        } else {
            // Computed from prevRma so repeated corrections to the same bar do not compound.
            val rma = computeRma(value, prevRma)
            this.rma = rma
        }
    }

    private fun computeRma(
        price: Double,
        prevRma: Double
    ): Double = price * alpha + (prevRma * (1 - alpha))

    override fun value() = rma

    override fun add(value: Double) {
        if (prevRma.isNaN()) {
            // at the start RMA is treated as a sma until the moving window is filled
            sma.add(value)
            sma.value()?.let { prevRma = it }
        } else {
            // On the first add after seeding, rma is null, so the sma seed is used.
            prevRma = rma ?: prevRma
            rma = computeRma(value, prevRma)
        }
    }
}
