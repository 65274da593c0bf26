package splashanalytics

import android.content.Context

/**
 * The trading module's status viewer (AssetTabItem.provideStatusViewer). It keeps the context it is
 * built with; nothing in the app calls it yet.
 */
class SplashScreenAnalyticsHelper(
    private val context: Context,
)
