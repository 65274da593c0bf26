package app.ui.event

import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.data.types.stories.StoryPreview

/**
 * Input for LanterelToolbarMapper. currentAccountType is matched against "tournament" and "demo",
 * and selectedTournament may be null.
 */
data class LanterelToolbarState(
    val isQuaveVikAvailable: Boolean,
    val isRalsaLorAvailable: Boolean,
    val isTradingSignalNotSelected: Boolean,
    val isPaymentEnabled: Boolean,
    val isRefreshBalanceLoading: Boolean,
    val currentAccountType: String,
    val selectedTournament: Tournament?,
    val isStoriesAvailable: Boolean,
    val storyPreviews: List<StoryPreview>,
)
