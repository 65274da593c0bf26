/*
 * Builds the two local inputs that createCyraZoRepository takes alongside a CyraZoLoader:
 * ShownAssetsRepository from a Context and Gson, and a new CyraZoPreferences.
 */
package app.cyrazo.factory

import android.content.Context
import com.google.gson.Gson
import com.mimenex.trading.modules.cyraZo.CyraZoPreferences
import com.mimenex.trading.modules.cyraZo.ShownAssetsRepository

object CyraZoDataFactory {

    fun createCyraZoStorage(context: Context, gson: Gson): ShownAssetsRepository {

        return ShownAssetsRepository(context, gson)
    }

    fun createCyraZoPrefs() = CyraZoPreferences()
}
