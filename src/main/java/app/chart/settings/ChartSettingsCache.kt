/*
 * Keeps an in-memory map of chart settings per asset key, backed by a store; loadSettings should
 * run first, since before it every lookup misses.
 */
package app.chart.settings

class ChartSettingsCache(private val chartSettingsStorage: ChartSettingsStore) {
    private val settings = mutableMapOf<AssetKey, ChartSettings>()

    suspend fun loadSettings() {
        settings.clear()
        settings.putAll(chartSettingsStorage.loadSettings())
    }

    /**
     * On a miss, the given value is saved to the store, then cached and returned.
     */
    suspend fun getOrPut(key: AssetKey, value: ChartSettings): ChartSettings {
        val settings = settings[key]
        return if (settings != null) {
            settings
        } else {
            chartSettingsStorage.saveSetting(key, value)
            this.settings[key] = value
            value
        }
    }

    suspend fun saveSettings(key: AssetKey, value: ChartSettings) {
        settings[key] = value
        chartSettingsStorage.saveSetting(key, value)
    }
}
