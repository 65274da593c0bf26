package app.trading.assets

import app.trading.assets.AssetStatusBuilder.AssetByStatuses as AssetInfo

/**
 * Returns the first match when rics repeat, and null when none match.
 */
fun List<AssetInfo>.findAssetByRic(ric: String): AssetInfo? = firstOrNull { it.ric == ric }
