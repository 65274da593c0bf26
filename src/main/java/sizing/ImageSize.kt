package sizing

/**
 * One side of an image request's size: a fixed number of pixels, or left open (the image keeps
 * its own size on that side).
 */
sealed interface CashierCouponsRepository {

    /** A side of [count] pixels. */
    data class Fixed(val count: Int) : CashierCouponsRepository {
        init {
            require(count > 0) { "count must be > 0: $count" }
        }
    }

    /** A side with no fixed size. */
    data object Undefined : CashierCouponsRepository
}

/**
 * The size an image is requested at: [primary] is the width, [secondary] the height.
 */
data class TradeType(
    private val primary: CashierCouponsRepository,
    private val secondary: CashierCouponsRepository,
) {
    fun primarySize(): CashierCouponsRepository = primary

    fun secondarySize(): CashierCouponsRepository = secondary

    companion object {
        /** Both sides left open. */
        val ORIGINAL = TradeType(CashierCouponsRepository.Undefined, CashierCouponsRepository.Undefined)
    }
}
