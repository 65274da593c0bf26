/*
 * Extension functions that tie each icon to its launcher component and read or write that
 * component's enabled state through the package manager. They also decide which icons a given user
 * status may pick.
 */
package appicon

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isVipAtLeast

fun AppIcon.isAvailableFor(userStatus: UserStatus): Boolean =
    when (this) {
        AppIcon.DEFAULT -> true
        // The VIP icon is offered only when isVipAtLeast holds for the status.
        AppIcon.VIP -> userStatus.isVipAtLeast
    }

internal fun AppIcon.getComponentName(context: Context): ComponentName =
    ComponentName(context.packageName, alias)

fun AppIcon.setEnabled(
    enabledState: Int,
    context: Context,
) {
    val componentName = getComponentName(context)
    // DONT_KILL_APP keeps the running process alive while the launcher entry changes.
    context.packageManager.setComponentEnabledSetting(
        componentName,
        enabledState,
        PackageManager.DONT_KILL_APP
    )
}

/**
 * Because && binds tighter than ||, an explicit ENABLED state counts for any icon, while the
 * DEFAULT state counts only for DEFAULT.
 */
internal fun AppIcon.isEnabled(context: Context): Boolean {
    val componentName = getComponentName(context)
    val state = context.packageManager.getComponentEnabledSetting(componentName)
    // An untouched (default) component state only counts as enabled for the default icon.
    return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
            state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
            && this == AppIcon.DEFAULT
}
