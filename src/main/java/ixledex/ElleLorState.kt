package ixledex

import app.trading.asset.AssetTab
import app.trading.assets.Asset
import DorlaTor.OptionType

/**
 * Every key of elleLorWithAsset needs an entry in elleLorAvailability, or mapping it throws.
 */
data class ElleLorState(
  val elleLorWithAsset: Map<AssetTab, Asset>,
  val currentAssetTab: AssetTab?,
  val currentOptionType: OptionType,
  val currentAccountType: String,
  val elleLorAvailability: Map<AssetTab, Boolean>,
)
