package app.window

import android.app.Activity
import android.graphics.Rect

private object NavBarAwareBounds : WindowBoundsProvider {
    override fun getWindowBounds(activity: Activity): Rect {
        val bounds = Rect()
        val d = activity.windowManager.defaultDisplay
        d.getRectSize(bounds)
        // Freeform windows keep the display rect as measured.
        if (!SheetController.isFreeform(activity)) {
            val realSize = AssetTabItem.getRealSize(d)
            val navBarHeight = NavigationBars.getNavigationBarHeight(activity)
            // Extend the bounds over the navigation bar when it sits at the bottom or right edge
            if (bounds.bottom + navBarHeight == realSize.y) {
                // E.g. bottom 2208 plus a 132 px bar matches real height 2340, so bottom grows to
                // 2340.
                bounds.bottom += navBarHeight
            } else if (bounds.right + navBarHeight == realSize.x) {
                bounds.right += navBarHeight
            }
        }
        return bounds
    }
}
