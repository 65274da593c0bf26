/*
 * Maps one asset's data to a per-tool asset model for each trading tool currently available.
 * buildToolInfoMap reads the server time once, then picks a conversion per tool, passing the API
 * host and the given status, so every entry shares one status and timestamp.
 */
package com.mimenex.trading.modules.trading.assets.data

import app.api2.EndpointProvider
import app.core2.ServerTimeProvider
import app.trading.assets.Asset
import app.trading.assets.CfdAsset
import app.trading.assets.toFixedAsset
import app.trading.assets.toFttAsset
import app.trading.assets.toRoAsset
import app.misarex.restriction.AvailableTradingTools
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.models.assets.hardcoded.AvailableAssets

class AssetToolInfoMapper(
    private val apiProvider: EndpointProvider,
    private val tradingToolsAvailabilityUseCase: AvailableTradingTools,
    private val cfdAssetsData: AvailableAssets,
    private val serverTimeProvider: ServerTimeProvider,
) {

  /** The available tools, on each change; the assets are mapped for these. */
  val tradingTools get() = tradingToolsAvailabilityUseCase.tradingTools

  private fun AssetData.createCfdInfo(status: Status): CfdAsset? {
    // Only ids listed in the hardcoded AvailableAssets get a CFD model; any other asset maps to
    // null for the CFD tool.
    return if (cfdAssetsData.ids.contains(id)) {
      toFixedAsset(apiProvider.host, status)
    } else {
      null
    }
  }

  private fun AssetData.createInfoForTool(
    misaRex: Config.MisaRex,
    status: Status,
    currentTime: Long,
  ): Asset? {
    // Only OPTION, CFD and DRT have conversions; any other available tool still appears as a key,
    // with a null value.
    return when (misaRex) {
      Config.MisaRex.OPTION -> toFttAsset(apiProvider.host, status, currentTime)
      Config.MisaRex.CFD -> createCfdInfo(status)
      Config.MisaRex.DRT -> toRoAsset(apiProvider.host, status)
      else -> null
    }
  }

  fun buildToolInfoMap(
    asset: AssetData,
    status: Status
  ): Map<Config.MisaRex, Asset?> {
    val currentTime = serverTimeProvider.serverTimeMs
    // Example: tools [OPTION, CFD] and an id absent from the CFD ids give {OPTION: the toFttAsset
    // result, CFD: null}.
    return tradingToolsAvailabilityUseCase.getAvailableTradingTools().associateWith { tool ->
      asset.createInfoForTool(tool, status, currentTime)
    }
  }
}
