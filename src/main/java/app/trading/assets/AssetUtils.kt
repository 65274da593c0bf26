package app.trading.assets

/**
 * The ric and the trading tool must both match. A null argument matches only if this asset's ric
 * and misaRex are themselves null.
 */
fun Asset.isSameAsset(asset: Asset?) = ric == asset?.ric && misaRex == asset?.misaRex
