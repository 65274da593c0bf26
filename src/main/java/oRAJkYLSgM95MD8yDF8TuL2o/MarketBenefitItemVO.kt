/*
 * Holds the data for one market benefit card: its kind, an optional difficulty level, texts, price
 * and the state of its action button. The id field satisfies Identifiable.
 */
package oRAJkYLSgM95MD8yDF8TuL2o

import compose.ext.Identifiable
import app.text.styling.TextSource

data class MarketBenefitItemVO(
    override val id: String,
    val type: Type,
    val level: Level?,
    val name: String,
    val title: TextSource,
    val text: TextSource,
    val infoTitle: String,
    val infoText: String,
    val price: Long,
    val buttonState: ButtonState,
) : Identifiable {

    enum class Type {
        BONUS,
        STRATEGY,
    }

    /**
     * Level is nullable on the item, so a card may have no level.
     */
    enum class Level {
        EASY,
        MEDIUM,
        ADVANCED,
    }

    enum class ButtonState {
        BUY,
        LOADING,
        DOWNLOAD,
        NOT_ENOUGH_BALANCE,
    }
}
