/*
 * Holds display-ready prize data built by PrizeUiMapper; its toString reports the name
 * CaldeRiaPrizeUiState rather than the class name.
 */
package app.marathon.lootbox2

import app.text.styling.AppResources.TextSource

data class PrizeUiState(
    val amount: String,
    val code: String?,
    val type: PrizeType,
    val imageRes: Int,
    val title: TextSource,
    val subtitleRes: Int,
    val isAnimationVisible: Boolean
) {
    override fun toString(): String =
        "CaldeRiaPrizeUiState(amount=$amount, code=$code, type=$type, imageRes=$imageRes, " +
            "title=$title, subtitleRes=$subtitleRes, isAnimationVisible=$isAnimationVisible)"

    /**
     * Each constant is mapped from one lowercase type string in PrizeUiMapper.
     */
    enum class PrizeType {
        RFT,
        DEPOSIT_BONUS,
        NO_DEPOSIT_BONUS,
        BENEFIT_COINS
    }
}
