package indicators2

class SmmaIndicator(private val period: Int) : DoubleIndicator {
    private var smma: Double? = null
    private val sma = SimpleMovingAverage(period)
    private var prevSmma = Double.NaN

    override fun updateLast(value: Double) {
        // Until the sma window fills, smma stays null and only the sma advances.
        if (prevSmma.isNaN()) {
            // at the start the average is treated as a sma until the moving window is filled
            sma.updateLast(value)
        } else {
            // Computed from prevSmma so repeated corrections to the same bar do not compound.
            val smma = computeSmma(value, prevSmma, period)
            this.smma = smma
        }
    }

    private fun computeSmma(
        price: Double,
        prevSmma: Double,
        period: Int
    ): Double = ((prevSmma * (period - 1)) + price) / period

    override fun value() = smma

    override fun add(value: Double) {
        if (prevSmma.isNaN()) {
            // at the start the average is treated as a sma until the moving window is filled
            sma.add(value)
            sma.value()?.let { prevSmma = it }
        } else {
            // On the first add after seeding, smma is null, so the sma seed is used.
            prevSmma = smma ?: prevSmma
            smma = computeSmma(value, prevSmma, period)
        }
    }
}
