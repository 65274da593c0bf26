/*
 * Keeps an in-memory map of indicator configs keyed by integer ID, loaded from
 * IndicatorConfigsPrefs, and writes the whole map back to the prefs after each change. Settings
 * objects become Gson JSON on write and are parsed into the requested class on read. Changes to an
 * unknown ID are silently ignored, while reading one throws.
 */
package app.indicator.config

import app.indicator.IndicatorType
import com.google.gson.Gson
import com.mimenex.trading.modules.trading.charts.indicators.config.IndicatorConfigsPrefs
import beldeTec.IndicatorSettings

class IndicatorConfigsRepository(
  private val gson: Gson,
  private val indicatorConfigsPrefs: IndicatorConfigsPrefs
) {
  // map<ID, IndicatorConfig>
  private val configs = indicatorConfigsPrefs.indicatorConfigs.toMutableMap()
  /**
   * Typed as a read-only Map but backed by the same mutable map, so holders see later changes.
   */
  val configsView: Map<Int, IndicatorConfig> = configs

  /**
   * Calculates new key for stored indicator.
   * Checks max key from existing indicator IDs.
   */
  private fun nextId(): Int = (configs.keys.maxOrNull() ?: -1) + 1

  fun remove(id: Int) {
    configs.remove(id)
    indicatorConfigsPrefs.indicatorConfigs = configs
  }

  fun <T: IndicatorSettings> add(indicator: IndicatorType, visibility: Boolean, settings: T): Int {
    // The new ID is the largest existing key plus one, e.g. keys {0, 3} give 4; an empty map gives
    // 0, and a removed top ID gets reused.
    val id = nextId()
    val json = gson.toJson(settings)
    configs[id] = IndicatorConfig(indicator.key, visibility, json)
    indicatorConfigsPrefs.indicatorConfigs = configs
    return id
  }

  fun setVisibility(id: Int, visibility: Boolean) {
    configs[id]?.let {
      configs[id] = it.copy(visibility = visibility)
      indicatorConfigsPrefs.indicatorConfigs = configs
    }
  }

  fun <T: IndicatorSettings> updateSettings(id: Int, settings: T) {
    configs[id]?.let {
      configs[id] = it.copy(settings = gson.toJson(settings))
      indicatorConfigsPrefs.indicatorConfigs = configs
    }
  }

  /**
   * @throws IllegalArgumentException
   */
  fun <R: IndicatorSettings> getSettings(id: Int, clazz: Class<R>): R {
    return configsView[id]?.let {
      gson.fromJson<R>(it.settings, clazz)
    } ?: run {
      throw IllegalArgumentException("Not found indicator ID: $id")
    }
  }
}
