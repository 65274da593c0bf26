package app.marathon.lootbox2

/**
 * toString reports the name CaldeRiaPrizeState rather than the class name.
 */
data class PrizeState(
    val amount: Long,
    val code: String?,
    val type: String,
    val isAnimationVisible: Boolean,
) {
    override fun toString(): String =
        "CaldeRiaPrizeState(amount=$amount, code=$code, type=$type, isAnimationVisible=$isAnimationVisible)"
}
