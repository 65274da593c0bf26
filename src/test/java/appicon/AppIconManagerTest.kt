/*
 * Checks the icon manager against the package manager's enabled state for the "AppIcon.Vip" and
 * "AppIcon.Default" launcher aliases. The first assert relies on the untouched install state, so
 * it must run before any selection in this test.
 */
package appicon

import android.app.Application
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import android.content.ComponentName
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Choosing the app icon switches the launcher alias; the untouched install shows the default icon. */
@RunWith(AppHostRunner::class)
class AppIconManagerTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Builds the component name from the app's package and the alias exactly as written, and
     * returns that component's enabled setting.
     */
    private fun stateOf(alias: String) =
        app.packageManager.getComponentEnabledSetting(ComponentName(app.packageName, alias))

    @Test
    fun choosingAnIconEnablesOnlyItsLauncherAlias() {
        val manager = (MainComponentProvider.requireValue() as TradingComponent).graph.appIconManager
        assertEquals(AppIcon.DEFAULT, manager.getCurrentAppIcon())

        manager.selectAppIcon(AppIcon.VIP)
        assertEquals(AppIcon.VIP, manager.getCurrentAppIcon())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, stateOf("AppIcon.Vip"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, stateOf("AppIcon.Default"))

        manager.selectAppIcon(AppIcon.DEFAULT)
        assertEquals(AppIcon.DEFAULT, manager.getCurrentAppIcon())
        // Switching back disables the VIP alias again, so only the chosen alias stays enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, stateOf("AppIcon.Vip"))
    }
}
