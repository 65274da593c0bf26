/*
 * Display-ready what's-new state from DashboardWhatsNewMapper, with a nullable badge holding
 * Count.ofCount's result.
 */
package app.dashboard.whatsnew

import app.badge.BadgeState.Count
import app.store.Result2
import app.whatsnew.model.WhatsNewPostPreview2

data class DashboardWhatsNewUiState(
    val badge: Count?,
    val postPreviewVOLoadingState: Result2<WhatsNewPostPreview2?>,
)
