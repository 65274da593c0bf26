/*
 * Combines the loader from CyraZoModule with the preferences and shown-assets storage from
 * CyraZoDataFactory into one NeedActivateManager, which the ViewModel and activation factories
 * take.
 */
package app.cyrazo.factory

import com.mimenex.trading.modules.cyraZo.CyraZoLoader
import com.mimenex.trading.modules.cyraZo.CyraZoPreferences
import com.mimenex.trading.modules.cyraZo.NeedActivateManager
import com.mimenex.trading.modules.cyraZo.ShownAssetsRepository

object CyraZoRepositoryFactory {

    fun createCyraZoRepository(
        cyraZoLoader: CyraZoLoader,
        cyraZoPrefs: CyraZoPreferences,
        cyraZoStorage: ShownAssetsRepository
    ): NeedActivateManager {

        return NeedActivateManager(cyraZoLoader, cyraZoPrefs, cyraZoStorage)
    }
}
