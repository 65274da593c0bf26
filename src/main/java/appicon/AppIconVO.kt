/*
 * Display model for one icon row: its resources plus selection and availability flags.
 */
package appicon

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AppIconVO(
    val appIcon: AppIcon,
    @DrawableRes val iconRes: Int,
    @StringRes val nameRes: Int,
    val isSelected: Boolean,
    val isAvailable: Boolean,
)
