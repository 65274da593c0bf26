/*
 * Turns a LanterelToolbarState into the LanterelToolbarUiState the toolbar draws. map copies the
 * flags directly and hands the payment button and stories entry to two private builders, each
 * returning null to hide its element.
 */
package app.ui.event

import com.mimenex.trading.data.types.stories.StoryPreview
import com.mimenex.trading.data.types.stories.isUnseen
import stories.navigation.ImageUrlBuilder

class LanterelToolbarMapper(
    private val storiesImageUrlMapper: ImageUrlBuilder
) {

    private fun createStoriesVO(state: LanterelToolbarState): LanterelToolbarUiState.StoriesVO? {
        // Stories appear only when available and at least one preview exists, so first() cannot
        // fail. The first preview's image becomes the thumbnail.
        return if (state.isStoriesAvailable && state.storyPreviews.isNotEmpty()) {
            LanterelToolbarUiState.StoriesVO(
                isEnabled = state.isTradingSignalNotSelected,
                hasUnseenStories = state.storyPreviews.any(StoryPreview::isUnseen),
                imageUrl = storiesImageUrlMapper.imageUrl(state.storyPreviews.first().previewImage)
            )
        } else {
            null
        }
    }

    private fun createPaymentButton(state: LanterelToolbarState): LanterelToolbarUiState.PaymentButton? {
        // Branches are checked in order. A tournament account gets Rebuy, which is false when no
        // tournament is selected. A demo account without payments gets RefreshBalance. Any other
        // account with payments gets Deposit. Otherwise no button is shown.
        return when {
            state.currentAccountType == "tournament" ->
                LanterelToolbarUiState.PaymentButton.Rebuy(state.selectedTournament?.rebuy ?: false)

            state.currentAccountType == "demo" && !state.isPaymentEnabled ->
                LanterelToolbarUiState.PaymentButton.RefreshBalance(isLoading = state.isRefreshBalanceLoading)

            state.currentAccountType != "tournament" && state.isPaymentEnabled ->
                LanterelToolbarUiState.PaymentButton.Deposit

            else ->
                null
        }
    }

    fun map(state: LanterelToolbarState): LanterelToolbarUiState {
        return with(state) {
            LanterelToolbarUiState(
                isQuaveVikVisible = isQuaveVikAvailable,
                isQuaveVikEnabled = isTradingSignalNotSelected,
                isRalsaLorButtonVisible = isRalsaLorAvailable,
                paymentButton = createPaymentButton(state),
                storiesVO = createStoriesVO(state)
            )
        }
    }
}
