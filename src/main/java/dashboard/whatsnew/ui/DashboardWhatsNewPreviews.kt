package dashboard.whatsnew.ui

import FYsDdWMIZ4bl4qVcteYEleZI.WGikjOGUyHlClgcxSS8sqo
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.badge.NewBadge

// Content shown inside the animated visibility block.
internal val animatedVisibilityContent: @Composable WGikjOGUyHlClgcxSS8sqo.() -> Unit = {
    NewBadge()
}

// Preview content rendering every sample entry with no-op callbacks.
private val previewColumnContent: @Composable ColumnScope.() -> Unit = {
    FeedSamples.samples.forEach { sample ->
        DashboardWhatsNewContentPublic(
            sample,
            onGoPremiumClick = {},
            onCloseClick = {},
            onUpdatesViewed = {},
        )
    }
}
