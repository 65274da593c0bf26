/*
 * Holds what the upgrade screen shows; message and icon are null for non-bin assets.
 */
package app.upgrade

import android.graphics.drawable.Drawable

data class UpgradeStatusVO(
    val isNeedUpgrade: Boolean,
    val message: String?,
    val icon: Drawable?
)
