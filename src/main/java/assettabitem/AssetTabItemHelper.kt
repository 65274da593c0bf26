package assettabitem

import android.content.Context

/**
 * The trading module's connection helper (AssetTabItem.provideConnectionHelper). It keeps the
 * context it is built with; nothing in the app calls it yet.
 */
class AssetTabItemHelper(
    private val context: Context,
)
