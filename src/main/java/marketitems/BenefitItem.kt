package marketitems

import app.text.styling.TextSource
import compose.ext.Identifiable

/**
 * One benefit (strategy or bonus) of the coin market list: apiName is the server's name of the
 * benefit, the texts come from BenefitTextProvider, and buttonState says what its button offers.
 */
data class BenefitItem(
    override val id: String,
    val type: Type,
    val level: Level?,
    val apiName: String,
    val title: TextSource,
    val body: TextSource,
    val bottomSheetTitle: String,
    val bottomSheetText: String,
    val price: Long,
    val buttonState: ButtonState,
) : Identifiable {

    enum class Type { STRATEGY, BONUS }

    enum class Level { EASY, MEDIUM, ADVANCED }

    enum class ButtonState { BUY, DOWNLOAD, NOT_ENOUGH_BALANCE, LOADING }
}
