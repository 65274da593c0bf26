package app.account.panel

import app.text.styling.TextSource

/**
 * True exactly when the mapper built a tournament decoration, which it does only for tournament
 * accounts.
 */
val AccountPanelUiState.isTournament: Boolean
    get() = tournamentDecoration != null

/**
 * balance stays raw here; AccountPanelMapper.formatBalance turns it into text using tournament or
 * regular formatting.
 */
data class AccountPanelUiState(
    /** Unique account identifier */
    val accountId: String,
    /** Account display title */
    val accountTitle: TextSource,
    /** Account balance */
    val balance: Long,
    /** Whether the panel is clickable (false when a trading signal is selected) */
    val isClickable: Boolean,
    /** Status badge (mutually exclusive, VIP takes priority over Premium) */
    val statusDecoration: StatusBadge?,
    /** Tournament-specific decorations */
    val tournamentDecoration: TournamentDecoration?,
) {
    /**
     * Account status badge.
     */
    enum class StatusBadge { VIP, PREMIUM }

    /**
     * Tournament-specific UI decorations.
     *
     * @property userPosition User's position in the tournament (may be null)
     * @property isIconVisible Whether the tournament icon should be shown
     * @property isButtonClickable Whether the tournament info button is clickable
     */
    data class TournamentDecoration(
        val userPosition: Int?,
        val isIconVisible: Boolean,
        val isButtonClickable: Boolean,
    )

}
