/*
 * Raw what's-new input that DashboardWhatsNewMapper turns into UI state.
 */
package app.dashboard.whatsnew

import app.store.Result2
import com.mimenex.trading.data.types.WhatsNewPostPreview

data class DashboardWhatsNewState(
    val notificationCount: Int,
    val postPreviewLoadingState: Result2<WhatsNewPostPreview?>
)
