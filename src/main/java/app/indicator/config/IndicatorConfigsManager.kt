/*
 * Forwards every mutation and settings lookup to IndicatorConfigsRepository unchanged, so all
 * persistence happens there. Only getAvailableConfigs adds logic: it narrows the repository's live
 * config map to entries whose stored key matches an indicator the provider currently offers.
 */
package app.indicator.config

import app.indicator.AvailableIndicatorsProvider
import app.indicator.IndicatorType
import beldeTec.IndicatorSettings

/**
 * Provides current indicator configs, checks compatibility
 * between stored configs and available indicators.
 */
class IndicatorConfigsManager(
  private val indicatorConfigsRepository: IndicatorConfigsRepository,
  private val availableIndicatorsProvider: AvailableIndicatorsProvider
) {

  fun setVisibility(id: Int, visibility: Boolean) = indicatorConfigsRepository.setVisibility(id, visibility)

  fun <T: IndicatorSettings> updateSettings(id: Int, settings: T) {
    indicatorConfigsRepository.updateSettings(id, settings)
  }

  fun <T: IndicatorSettings> add(indicator: IndicatorType, visibility: Boolean, settings: T): Int =
    indicatorConfigsRepository.add(indicator, visibility, settings)

  fun remove(id: Int) {
    indicatorConfigsRepository.remove(id)
  }

  fun <R: IndicatorSettings> getSettings(id: Int, clazz: Class<R>): R =
    indicatorConfigsRepository.getSettings(id, clazz)

  /**
   * @return Stored configs whose indicator is currently available.
   */
  fun getAvailableConfigs(): Map<Int, IndicatorConfig> {
    // Configs whose key no longer matches any available indicator stay stored but are left out
    // here, e.g. after that indicator stops being offered.
    val availableIndicators = availableIndicatorsProvider
      .availableIndicators
      .map { it.key }
    return indicatorConfigsRepository
      .configsView
      .filter {
        availableIndicators.contains(it.value.key)
      }
  }
}
