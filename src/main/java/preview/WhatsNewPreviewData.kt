package preview

import app.badge.BadgeState
import app.dashboard.whatsnew.DashboardWhatsNewUiState
import app.store.Result2
import app.whatsnew.model.WhatsNewPostPreviewVO

/** Sample state for the dashboard's What's New block in previews: a badge and one unread post. */
object WhatsNewPreviewData {
    fun uiState(): DashboardWhatsNewUiState = DashboardWhatsNewUiState(
        badge = BadgeState.Count(2),
        postPreviewVOLoadingState = Result2.Success(
            WhatsNewPostPreviewVO(
                id = "preview",
                date = "27 Aug",
                title = "New indicators on the chart",
                previewText = "Three more indicators are available in the chart settings.",
                likesCount = "12",
                isBadgeVisible = true,
            )
        ),
    )
}
