/*
 * Switches the launcher icon by enabling one alias component and disabling every other. It reports
 * the current icon by scanning entries in declaration order.
 */
package appicon

import android.content.Context
import android.content.pm.PackageManager

class AppIconManager(private val context: Context) {

    fun selectAppIcon(newAppIcon: AppIcon) {
        // Every entry is written, so a previously enabled alias is turned off.
        AppIcon.entries.forEach { appIcon ->
            appIcon.setEnabled(
                enabledState = if (appIcon == newAppIcon) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                },
                context = context,
            )
        }
    }

    fun getCurrentAppIcon(): AppIcon {
        // Throws IllegalArgumentException if no entry reports enabled, for example when DEFAULT is
        // explicitly disabled and VIP is not enabled.
        return requireNotNull(findEnabledIcon(context))
    }

    companion object {

        /**
         * Returns the first match, so DEFAULT wins when both report enabled.
         */
        fun findEnabledIcon(context: Context): AppIcon? =
            AppIcon.entries.firstOrNull { it.isEnabled(context) }
    }

}
