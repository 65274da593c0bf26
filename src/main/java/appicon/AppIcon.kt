/*
 * Lists the launcher icons a user can switch between, each tied to a component alias name plus a
 * display drawable and label.
 */
package appicon

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mimenex.trading.R

/**
 * The alias serves as a component class name inside the app's own package whenever an icon is
 * toggled.
 */
enum class AppIcon(
    val alias: String,
    @DrawableRes val iconRes: Int,
    @StringRes val nameRes: Int,
) {
    DEFAULT(
        alias = "AppIcon.Default",
        iconRes = R.drawable.ic_launcher_foreground,
        nameRes = R.string.defaultx
    ),

    VIP(
        alias = "AppIcon.Vip",
        iconRes = R.drawable.ic_vip_launcher_foreground,
        nameRes = R.string.status_vip
    ),
}
