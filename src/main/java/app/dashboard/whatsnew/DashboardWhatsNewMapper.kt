/*
 * Builds the dashboard what's-new UI state: the badge comes from the notification count, and the
 * post preview goes through WhatsNewMapper.toPreviewItem while staying wrapped in Result2.
 */
package app.dashboard.whatsnew

import app.badge.BadgeState.Count
import app.store.Result2
import app.store.mapData
import app.whatsnew.model.WhatsNewPostPreview2
import app.whatsnew2.WhatsNewMapper

class DashboardWhatsNewMapper(
    private val whatsNewMapper: WhatsNewMapper
) {

    private fun DashboardWhatsNewState.mapPostPreviewLoadingState(): Result2<WhatsNewPostPreview2?> =
        postPreviewLoadingState.mapData {
            // A null preview skips toPreviewItem and stays null, so the mapper is only called with
            // a real post.
            it?.let(whatsNewMapper::toPreviewItem)
        }

    /**
     * The badge always comes from Count.ofCount applied to the raw notification count.
     */
    fun toUiState(state: DashboardWhatsNewState): DashboardWhatsNewUiState = DashboardWhatsNewUiState(
        badge = Count.ofCount(state.notificationCount),
        postPreviewVOLoadingState = state.mapPostPreviewLoadingState(),
    )
}
